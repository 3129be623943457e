/*
 * Two-argument function that casts its inputs to SaverScope and TextDecoration and returns what
 * SaversKt.p produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextDecoration;

public final class j implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.p((SaverScope) scope, (TextDecoration) value);
    }
}
