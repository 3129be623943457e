/*
 * Placement callback that captures a Placeable and two integers and, when given a PlacementScope,
 * calls ScrollNode.c with all of them.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import functions.OneArgFunction;

public final class w1 implements OneArgFunction {

    public final Placeable b;
    public final int c;
    public final int d;

    public w1(int offsetX, int offsetY, Placeable placeable) {
        this.b = placeable;
        this.c = offsetX;
        this.d = offsetY;
    }

    @Override
    public final Object invoke(Object t) {
        int offsetY = this.d;
        Placeable.PlacementScope scope = (Placeable.PlacementScope) t;
        // The call order is the first int, the placeable, the second int and then the scope, which
        // differs from the constructor's order of int, int, placeable.
        return ScrollNode.c(this.c, this.b, offsetY, scope);
    }
}
