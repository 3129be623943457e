/*
 * Two-argument function that casts its inputs to SaverScope and Offset and returns what SaversKt.K
 * produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;

public final class j0_2 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.K((SaverScope) scope, (Offset) value);
    }
}
