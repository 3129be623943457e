/*
 * Two-argument callback that casts its inputs to SaverScope and AnchoredDraggableState and returns
 * the Companion's b method applied to them.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.saveable.SaverScope;

import functions.TwoArgFunction;

public final class s implements TwoArgFunction {

    @Override
    public final Object invoke(Object t, Object t2) {
        return ((AnchoredDraggableState.Companion) null).b((SaverScope) t, (AnchoredDraggableState) t2);
    }
}
