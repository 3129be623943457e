/*
 * Two-argument function that casts its inputs to SaverScope and FontStyle and returns what
 * SaversKt.m produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.font.FontStyle;

public final class c0_2 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.m((SaverScope) scope, (FontStyle) value);
    }
}
