/*
 * Zero-argument callback that returns DragGestureDetectorKt.n() and holds no state of its own.
 */
package androidx.compose.foundation.gestures;

import functions.Function0;

public final class j0_2 implements Function0 {

    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.n();
    }
}
