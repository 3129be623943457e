/*
 * Casts its argument to Velocity and forwards it to Draggable2DKt.c.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Velocity;

import functions.OneArgFunction;

public final class n1_2 implements OneArgFunction {

    @Override
    public final Object invoke(Object t) {
        return Draggable2DKt.c((Velocity) t);
    }
}
