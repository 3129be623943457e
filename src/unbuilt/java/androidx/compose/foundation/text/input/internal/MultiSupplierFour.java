package androidx.compose.foundation.text.input.internal;

import config.ConfigProvider;

import functions.Function0;

import memo.Memoized;

import state.StateAction;
import state.StateHolder;

/**
 * Supplier with four branches keyed by index. Index 0 reads from a TextFieldDecoratorModifierNode,
 * 1 calls b_2.c, and 2 wraps a StateHolder in a new memoized action. Any other index reads a fixed
 * key from a ConfigProvider's store.
 */
public final class MultiSupplierFour implements Function0 {

    public final int index;

    public final Object target;

    public MultiSupplierFour(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
                case 0:
                    return TextFieldDecoratorModifierNode.r((TextFieldDecoratorModifierNode) this.target);
                case 1:
                    return com.moloco.sdk.internal.ilrd.provider.b_2.c((com.moloco.sdk.internal.ilrd.provider.b_2) this.target);
                case 2:
                    {
                        StateHolder holder = (StateHolder) this.target;
                        // Each call builds a new StateAction with action index 0 and a new
                        // Memoized around it, so no wrapper is reused across invocations.
                        return new Memoized(new StateAction(holder, 0));
                    }
                default:
                    // The fixed key and 0.0 are passed to read, and its boxed result is returned
                    // as is.
                    return ((ConfigProvider) this.target).store.read("p84bSwyXg8BsjqMX", 0.0);
        }
    }
}
