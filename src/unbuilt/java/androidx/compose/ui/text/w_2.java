/*
 * Two-argument function that casts its inputs to SaverScope and TextDirection and returns what
 * SaversKt.h0 produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextDirection;

public final class w_2 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.h0((SaverScope) scope, (TextDirection) value);
    }
}
