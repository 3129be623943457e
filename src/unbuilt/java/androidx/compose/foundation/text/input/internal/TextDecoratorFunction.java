/*
 * Binds a decorator node and an enabled flag at construction, then for each AnnotatedString it
 * receives calls TextFieldDecoratorModifierNode.l(enabled, node, string) and returns the result.
 * Both captured values are final.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import functions.OneArgFunction;

public final class TextDecoratorFunction implements OneArgFunction {

    public final boolean enabled;

    public final TextFieldDecoratorModifierNode node;

    public TextDecoratorFunction(TextFieldDecoratorModifierNode node, boolean enabled) {
        this.enabled = enabled;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldDecoratorModifierNode node = this.node;
        AnnotatedString string = (AnnotatedString) obj;
        return TextFieldDecoratorModifierNode.l(this.enabled, node, string);
    }
}
