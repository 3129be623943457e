/*
 * Captures a node and a flag, and invoke passes the flag, the node and the FillableData input, in
 * that order, to TextFieldDecoratorModifierNode.x.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.autofill.FillableData;

import functions.OneArgFunction;

public final class y2_2 implements OneArgFunction {

    public final boolean b;
    public final TextFieldDecoratorModifierNode c;

    public y2_2(TextFieldDecoratorModifierNode node, boolean flag) {
        this.b = flag;
        this.c = node;
    }

    @Override
    public final Object invoke(Object input) {
        Object result = TextFieldDecoratorModifierNode.x(this.b, this.c, (FillableData)input);
        return result;
    }
}
