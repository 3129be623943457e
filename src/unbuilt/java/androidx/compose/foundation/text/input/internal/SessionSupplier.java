/*
 * Supplier with two cases: index 0 reads from a CoreTextFieldSemanticsModifierNode through its h
 * helper, and any other index calls s1.k on an s1 target. Only the index and target are kept
 * between calls.
 */
package androidx.compose.foundation.text.input.internal;

import functions.Function0;

public final class SessionSupplier implements Function0 {

    public final int index;

    public final Object target;

    public SessionSupplier(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.h((CoreTextFieldSemanticsModifierNode) this.target);
            default:
                return com.chartboost.sdk.impl.s1.k((com.chartboost.sdk.impl.s1) this.target);
        }
    }
}
