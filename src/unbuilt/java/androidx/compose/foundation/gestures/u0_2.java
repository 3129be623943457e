/*
 * Zero-argument callback that chooses by index among three static calls with no inputs: 0 gives
 * DragGestureDetectorKt.e(), 1 gives g_2.a(), and any other value gives Y5.C().
 */
package androidx.compose.foundation.gestures;

import com.inmobi.media.Y5;

import functions.Function0;

public final class u0_2 implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int b;

    public u0_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return DragGestureDetectorKt.e();
            case 1:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.g_2.a();
            default:
                return Y5.C();
        }
    }
}
