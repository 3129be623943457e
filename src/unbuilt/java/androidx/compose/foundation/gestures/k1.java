/*
 * Single-argument callback that chooses by index: 0 casts the argument to PointerType for
 * Draggable2DElement.a, and any other value unboxes a Byte and passes its primitive value to
 * u6_2.a.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerType;

import com.chartboost.sdk.impl.u6_2;

import functions.OneArgFunction;

public final class k1 implements OneArgFunction {

    // selects which of the merged lambda bodies runs
    public final int b;

    public k1(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.b) {
            case 0:
                return Draggable2DElement.a((PointerType) t);
            default:
                // The argument must be a non-null Byte here, because unboxing null throws
                // NullPointerException.
                return u6_2.a(((Byte) t).byteValue());
        }
    }
}
