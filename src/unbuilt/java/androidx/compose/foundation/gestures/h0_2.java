/*
 * Single-argument callback whose index chooses the target: 0 treats the argument as an Offset for
 * DragGestureDetectorKt.q, and any other index treats it as a BackdropValue for
 * BackdropScaffoldKt.j.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.ui.geometry.Offset;

import functions.OneArgFunction;

public final class h0_2 implements OneArgFunction {

    // selects which of the merged lambda bodies runs
    public final int b;

    public h0_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.b) {
            case 0:
                return DragGestureDetectorKt.q((Offset) t);
            // Reached for every index except 0, for example 1 or 5.
            default:
                return BackdropScaffoldKt.j((BackdropValue) t);
        }
    }
}
