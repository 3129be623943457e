/*
 * No-argument function whose result depends on the selector b fixed at construction: 0 calls
 * SaveableStateRegistryKt.a, 1 calls e_2.a, and any other value, negatives included, calls v4_2.a.
 */
package androidx.compose.runtime.saveable;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e_2;
import com.ogury.ad.internal.v4_2;

import h40.a_2;

public final class n implements a_2 {
    public final int b;

    public n(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SaveableStateRegistryKt.a();
            case 1:
                return e_2.a();
            default:
                return v4_2.a();
        }
    }
}
