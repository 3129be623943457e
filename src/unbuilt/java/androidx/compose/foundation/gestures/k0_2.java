/*
 * Casts its argument to Offset and returns DragGestureDetectorKt.g applied to it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import functions.OneArgFunction;

public final class k0_2 implements OneArgFunction {

    @Override
    public final Object invoke(Object t) {
        return DragGestureDetectorKt.g((Offset) t);
    }
}
