/*
 * Forwards a SaverScope and LinkAnnotation.Url to SaversKt.Y; arguments of the wrong type throw
 * ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class n implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.Y((SaverScope) scope, (LinkAnnotation.Url) value);
    }
}
