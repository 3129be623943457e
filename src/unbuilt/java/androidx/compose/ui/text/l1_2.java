/*
 * Two-argument function that casts its inputs to SaverScope and TextMotion and returns what
 * Savers_androidKt.e produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextMotion;

public final class l1_2 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return Savers_androidKt.e((SaverScope) scope, (TextMotion) value);
    }
}
