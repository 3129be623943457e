/*
 * Zero-argument callback that returns DragGestureDetectorKt.f() and keeps no state.
 */
package androidx.compose.foundation.gestures;

import functions.Function0;

public final class r0 implements Function0 {

    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.f();
    }
}
