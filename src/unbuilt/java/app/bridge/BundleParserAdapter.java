/*
 * Implements k by handing the Bundle straight to n0_2.a and returning that l unchanged.
 */
package app.bridge;

import android.os.Bundle;

import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;
import com.vallania.sdk.video.exo.n0_2;

public final class BundleParserAdapter implements k {
    @Override
    public final l a(Bundle bundle) {
        return n0_2.a(bundle);
    }
}
