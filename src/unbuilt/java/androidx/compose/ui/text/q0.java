/*
 * Two-argument function that casts its inputs to SaverScope and LineHeightStyle and returns what
 * SaversKt.l produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

public final class q0 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.l((SaverScope) scope, (LineHeightStyle) value);
    }
}
