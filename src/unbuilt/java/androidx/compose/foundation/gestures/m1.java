/*
 * Casts its argument to Offset and returns Draggable2DKt.a applied to it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import functions.OneArgFunction;

public final class m1 implements OneArgFunction {

    @Override
    public final Object invoke(Object t) {
        return Draggable2DKt.a((Offset) t);
    }
}
