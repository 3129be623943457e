/*
 * Forwards a SaverScope and ParagraphStyle to SaversKt.e0; arguments of the wrong type throw
 * ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class a1_2 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.e0((SaverScope) scope, (ParagraphStyle) value);
    }
}
