/*
 * Two-argument function that casts its inputs to SaverScope and LineBreak and returns what
 * Savers_androidKt.g produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineBreak;

public final class j1 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return Savers_androidKt.g((SaverScope) scope, (LineBreak) value);
    }
}
