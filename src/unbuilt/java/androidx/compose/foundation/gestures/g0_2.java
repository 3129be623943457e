/*
 * OneArgFunction that casts its argument to Offset and forwards it to DragGestureDetectorKt.r.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import functions.OneArgFunction;

public final class g0_2 implements OneArgFunction {

    @Override
    public final Object invoke(Object t) {
        return DragGestureDetectorKt.r((Offset) t);
    }
}
