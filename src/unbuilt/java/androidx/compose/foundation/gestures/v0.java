/*
 * Three-argument callback that casts its inputs to two PointerInputChange values and an Offset,
 * then returns DragGestureDetectorKt.p applied to them in the same order.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import functions.ThreeArgFunction;

public final class v0 implements ThreeArgFunction {

    @Override
    public final Object invoke(Object t, Object t2, Object t3) {
        return DragGestureDetectorKt.p((PointerInputChange) t, (PointerInputChange) t2, (Offset) t3);
    }
}
