/*
 * Same shape as the l-based decorator function but routed to TextFieldDecoratorModifierNode.c: the
 * fixed enabled flag and node are passed with each incoming AnnotatedString, and c's result is
 * returned unchanged.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import functions.OneArgFunction;

public final class TextDecoratorFunctionB implements OneArgFunction {

    public final boolean enabled;

    public final TextFieldDecoratorModifierNode node;

    public TextDecoratorFunctionB(TextFieldDecoratorModifierNode node, boolean enabled) {
        this.enabled = enabled;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldDecoratorModifierNode node = this.node;
        AnnotatedString string = (AnnotatedString) obj;
        return TextFieldDecoratorModifierNode.c(this.enabled, node, string);
    }
}
