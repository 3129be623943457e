/*
 * Two-argument function that casts its inputs to SaverScope and TextUnit and returns what
 * SaversKt.N produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.TextUnit;

public final class f0_2 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.N((SaverScope) scope, (TextUnit) value);
    }
}
