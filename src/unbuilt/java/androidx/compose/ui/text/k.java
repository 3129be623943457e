/*
 * Two-argument function that casts its inputs to SaverScope and TextGeometricTransform and returns
 * what SaversKt.g produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextGeometricTransform;

public final class k implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.g((SaverScope) scope, (TextGeometricTransform) value);
    }
}
