/*
 * Two-argument function that casts its inputs to SaverScope and LineHeightStyle.Trim and returns
 * what SaversKt.R produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

public final class u0_2 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.R((SaverScope) scope, (LineHeightStyle.Trim) value);
    }
}
