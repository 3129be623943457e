/*
 * Adapts a one-argument function to TextFieldKeyEventHandler.a, casting each input to
 * SelectionMovementDeletionContext before the call; other input types throw ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;

import functions.OneArgFunction;

public final class t3_2 implements OneArgFunction {

    @Override
    public final Object invoke(Object input) {
        return TextFieldKeyEventHandler.a((SelectionMovementDeletionContext)input);
    }
}
