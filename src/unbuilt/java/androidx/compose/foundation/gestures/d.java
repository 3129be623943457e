/*
 * Single-argument callback whose constructor index picks one of two forwards: 0 passes the
 * argument unchanged to AnchoredDraggableKt.e, and any other value casts it to La and calls La.b.
 */
package androidx.compose.foundation.gestures;

import com.ironsource.La;

import functions.OneArgFunction;

public final class d implements OneArgFunction {

    // selects which of the merged lambda bodies runs
    public final int b;

    public d(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.b) {
            case 0:
                return AnchoredDraggableKt.e(t);
            default:
                return La.b((La) t);
        }
    }
}
