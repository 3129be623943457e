/*
 * Forwards a SaverScope and SpanStyle to SaversKt.j; arguments of the wrong type throw
 * ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class c1_2 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.j((SaverScope) scope, (SpanStyle) value);
    }
}
