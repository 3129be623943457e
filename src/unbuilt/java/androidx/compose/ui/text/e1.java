/*
 * Forwards a SaverScope and TextLinkStyles to SaversKt.s; arguments of the wrong type throw
 * ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class e1 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.s((SaverScope) scope, (TextLinkStyles) value);
    }
}
