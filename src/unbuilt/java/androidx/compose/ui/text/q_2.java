/*
 * Two-argument function that casts its inputs to SaverScope and List and returns what SaversKt.g0
 * produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import java.util.List;

public final class q_2 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.g0((SaverScope) scope, (List) value);
    }
}
