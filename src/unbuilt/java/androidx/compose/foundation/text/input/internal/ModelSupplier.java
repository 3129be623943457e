/*
 * Supplier with two branches: index 0 calls TextFieldDecoratorModifierNode.o on the target node,
 * and any other index calls n.o on a moloco publisher n target. A target of the wrong type makes
 * the cast throw ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import functions.Function0;

public final class ModelSupplier implements Function0 {

    public final int index;

    public final Object target;

    public ModelSupplier(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return TextFieldDecoratorModifierNode.o((TextFieldDecoratorModifierNode) this.target);
            default:
                return com.moloco.sdk.internal.publisher.n.o((com.moloco.sdk.internal.publisher.n) this.target);
        }
    }
}
