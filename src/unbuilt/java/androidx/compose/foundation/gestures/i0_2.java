/*
 * No-argument callback with no captured state; the constructor index alone picks one of four
 * static calls, with 0 to 2 mapped to DragGestureDetectorKt.k, Q7.h and B.c and every other value
 * mapped to ServiceProvider.L0.
 */
package androidx.compose.foundation.gestures;

import com.ironsource.Q7;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.B;
import com.unity3d.services.core.di.ServiceProvider;

import functions.Function0;

public final class i0_2 implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int b;

    public i0_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return DragGestureDetectorKt.k();
            case 1:
                return Q7.h();
            case 2:
                return B.c();
            default:
                return ServiceProvider.L0();
        }
    }
}
