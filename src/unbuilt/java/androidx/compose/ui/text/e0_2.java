/*
 * Two-argument function that casts its inputs to SaverScope and FontSynthesis and returns what
 * SaversKt.i produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.font.FontSynthesis;

public final class e0_2 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.i((SaverScope) scope, (FontSynthesis) value);
    }
}
