/*
 * Five-way supplier on a final mode: modes 0 to 3 call SafeActivityEmbeddingComponentProvider.e0,
 * b_2.p, ServiceProvider.g0 and P6.c in turn.
 */
package androidx.window.embedding;

import com.inmobi.media.P6;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.b_2;
import com.unity3d.services.core.di.ServiceProvider;

public final class MultiFactorSupplier implements h40.a_2 {

    public final int mode;

    public MultiFactorSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.e0();
            case 1:
                return b_2.p();
            case 2:
                return ServiceProvider.g0();
            case 3:
                return P6.c();
            default:
                // Any other mode returns the static field r30.i0_2.a directly, without calling a
                // method.
                return r30.i0_2.a;
        }
    }
}
