/*
 * Two-argument function that casts its inputs to SaverScope and TextUnitType and returns what
 * SaversKt.u produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.TextUnitType;

public final class h0_2 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.u((SaverScope) scope, (TextUnitType) value);
    }
}
