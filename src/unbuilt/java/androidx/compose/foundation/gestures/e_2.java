/*
 * Casts its argument to PointerType and returns the result of AnchoredDraggableKt.b on it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerType;

import functions.OneArgFunction;

public final class e_2 implements OneArgFunction {

    @Override
    public final Object invoke(Object t) {
        return AnchoredDraggableKt.b((PointerType) t);
    }
}
