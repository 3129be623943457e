/*
 * Implements k by returning g2_2.a applied to the given Bundle, holding no state.
 */
package app.bridge;

import android.os.Bundle;

import com.vallania.sdk.video.exo.g2_2;
import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;

public final class PassthroughBundleAdapter implements k {
    @Override
    public final l a(Bundle bundle) {
        return g2_2.a(bundle);
    }
}
