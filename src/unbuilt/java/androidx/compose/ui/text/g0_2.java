/*
 * Forwards a SaverScope and LinkAnnotation.Clickable to SaversKt.t; arguments of the wrong type
 * throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class g0_2 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.t((SaverScope) scope, (LinkAnnotation.Clickable) value);
    }
}
