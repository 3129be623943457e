/*
 * Two-argument function that casts its inputs to SaverScope and TextIndent and returns what
 * SaversKt.e produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextIndent;

public final class l implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.e((SaverScope) scope, (TextIndent) value);
    }
}
