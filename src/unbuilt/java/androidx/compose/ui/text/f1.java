/*
 * Casts its inputs to SaverScope and PlatformParagraphStyle and returns what Savers_androidKt.d
 * produces from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class f1 implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return Savers_androidKt.d((SaverScope) scope, (PlatformParagraphStyle) value);
    }
}
