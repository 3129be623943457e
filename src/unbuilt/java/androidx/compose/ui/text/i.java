/*
 * Forwards a SaverScope and AnnotatedString to SaversKt.n; arguments of the wrong type throw
 * ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class i implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.n((SaverScope) scope, (AnnotatedString) value);
    }
}
