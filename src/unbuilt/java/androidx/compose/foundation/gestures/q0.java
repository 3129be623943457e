/*
 * Zero-argument callback with only an index: 0 returns DragGestureDetectorKt.s(), and every other
 * value returns the static S() of the chartboost s1 type.
 */
package androidx.compose.foundation.gestures;

import functions.Function0;

public final class q0 implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int b;

    public q0(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return DragGestureDetectorKt.s();
            default:
                return com.chartboost.sdk.impl.s1.S();
        }
    }
}
