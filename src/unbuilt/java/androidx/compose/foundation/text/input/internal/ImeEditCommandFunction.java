/*
 * Captures a scope and two ints, then applies them to each TextFieldBuffer it receives by calling
 * ImeEditCommand_androidKt.c(first, second, scope, buffer). The captured values are final, so
 * every call reuses the same three arguments.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import functions.OneArgFunction;

public final class ImeEditCommandFunction implements OneArgFunction {

    public final int first;

    public final int second;

    public final ImeEditCommandScope scope;

    public ImeEditCommandFunction(ImeEditCommandScope scope, int first, int second) {
        this.first = first;
        this.second = second;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        ImeEditCommandScope scope = this.scope;
        TextFieldBuffer buffer = (TextFieldBuffer) obj;
        return ImeEditCommand_androidKt.c(this.first, this.second, scope, buffer);
    }
}
