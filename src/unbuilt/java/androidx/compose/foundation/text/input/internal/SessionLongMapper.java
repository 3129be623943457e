/*
 * Wraps the platform text input session helper c as a one-argument function whose argument must be
 * a Long or null.
 */
package androidx.compose.foundation.text.input.internal;

import functions.OneArgFunction;

public final class SessionLongMapper implements OneArgFunction {
    @Override
    public final Object invoke(Object obj) {
        return AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$2$1.c((Long) obj);
    }
}
