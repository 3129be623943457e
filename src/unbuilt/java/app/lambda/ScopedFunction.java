/*
 * Zero-argument function returning one of four values chosen by kind, each read or computed from
 * target at call time, not captured early.
 */
package app.lambda;

import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.ui.unit.Density;

import com.chartboost.sdk.impl.l0;

public final class ScopedFunction implements h40.a_2 {
    public final int kind;
    /**
     * Its runtime type must match kind: StateOwner, TextFieldScrollerPosition, Density or l0;
     * otherwise invoke throws ClassCastException.
     */
    public final Object target;

    public ScopedFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // kind selects which of the merged lambda bodies runs
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reads the state's current value on each call, so later changes to it are seen.
                return ((StateOwner) this.target).state.current;
            case 1:
                return TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.a((TextFieldScrollerPosition) this.target);
            case 2:
                return ModalBottomSheetState.a((Density) this.target);
            default:
                return l0.k((l0) this.target);
        }
    }
}
