/*
 * Casts its inputs to SaverScope and Shadow and returns what SaversKt.v produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.Shadow;

public final class s implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.v((SaverScope) scope, (Shadow) value);
    }
}
