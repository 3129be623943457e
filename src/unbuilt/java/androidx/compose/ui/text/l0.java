/*
 * Forwards a SaverScope and AnnotatedString.Range to SaversKt.Q; arguments of the wrong type throw
 * ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class l0 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.Q((SaverScope) scope, (AnnotatedString.Range) value);
    }
}
