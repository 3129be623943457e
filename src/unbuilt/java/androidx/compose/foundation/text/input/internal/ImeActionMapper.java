/*
 * Exposes LegacyTextInputMethodRequest.b as a one-argument function that takes an ImeAction.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.input.ImeAction;

import functions.OneArgFunction;

public final class ImeActionMapper implements OneArgFunction {
    @Override
    public final Object invoke(Object obj) {
        return LegacyTextInputMethodRequest.b((ImeAction) obj);
    }
}
