/*
 * Two-argument function that casts its inputs to SaverScope and BaselineShift and returns what
 * SaversKt.Z produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.BaselineShift;

public final class o implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.Z((SaverScope) scope, (BaselineShift) value);
    }
}
