/*
 * Forwards a SaverScope and EmojiSupportMatch to Savers_androidKt.i; arguments of the wrong type
 * throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class h1 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return Savers_androidKt.i((SaverScope) scope, (EmojiSupportMatch) value);
    }
}
