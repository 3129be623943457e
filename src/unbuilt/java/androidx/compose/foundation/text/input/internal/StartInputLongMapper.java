/*
 * Wraps the legacy start-input helper c as a one-argument function taking a Long or null.
 */
package androidx.compose.foundation.text.input.internal;

import functions.OneArgFunction;

public final class StartInputLongMapper implements OneArgFunction {
    @Override
    public final Object invoke(Object obj) {
        return AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$1.c((Long) obj);
    }
}
