/*
 * Passes its argument, without a cast, to the Companion's f method and returns that result.
 */
package androidx.compose.foundation.gestures;

import functions.OneArgFunction;

public final class r_2 implements OneArgFunction {

    @Override
    public final Object invoke(Object t) {
        return ((AnchoredDraggableState.Companion) null).f(t);
    }
}
