/*
 * Turns a target and a kind code into a zero-argument function. invoke() casts the target for one
 * of three calls chosen by kind.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;

import functions.Function0;

public final class ClickableThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ClickableThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AbstractClickableNode.b((AbstractClickableNode) this.target);
            case 1:
                return SelectionContainerKt.h((SelectionManager) this.target);
            // Any kind besides 0 and 1 comes here. The target must then be a j2_2 instance, not
            // the CoroutineDispatcher that the similar branch in ClickDispatchAction takes.
            default:
                return com.chartboost.sdk.impl.j2_2.a((com.chartboost.sdk.impl.j2_2) this.target);
        }
    }
}
