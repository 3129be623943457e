/*
 * A stateless two-argument function whose kind chooses between two calls. The first and second
 * arguments are cast to the types each call takes.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.runtime.saveable.SaverScope;

import functions.TwoArgFunction;

public final class SpanOrSaverFunction implements TwoArgFunction {
    public final int kind;

    public SpanOrSaverFunction(int i) {
        this.kind = i;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The SaverScope comes first and the ScrollState second.
                return ScrollState.b((SaverScope) obj, (ScrollState) obj2);
            // Every nonzero kind goes to the grid span call, with a LazyGridItemSpanScope and an
            // Integer.
            default:
                return LazyGridIntervalContent.j((LazyGridItemSpanScope) obj, (Integer) obj2);
        }
    }
}
