/*
 * Two-argument function that casts its inputs to SaverScope and Locale and returns what
 * SaversKt.a0 produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.intl.Locale;

public final class o0 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.a0((SaverScope) scope, (Locale) value);
    }
}
