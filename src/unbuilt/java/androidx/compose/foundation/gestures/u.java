/*
 * Passes its argument unchanged to the Companion's e method and returns the outcome.
 */
package androidx.compose.foundation.gestures;

import functions.OneArgFunction;

public final class u implements OneArgFunction {

    @Override
    public final Object invoke(Object t) {
        return ((AnchoredDraggableState.Companion) null).e(t);
    }
}
