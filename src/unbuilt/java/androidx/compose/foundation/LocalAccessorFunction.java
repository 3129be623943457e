/*
 * A stateless one-argument function whose kind code chooses among three calls. Each call gets the
 * argument cast to the type it expects, and no target is held.
 */
package androidx.compose.foundation;

import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.text.SaversKt;

import functions.OneArgFunction;

public final class LocalAccessorFunction implements OneArgFunction {
    public final int kind;

    public LocalAccessorFunction(int i) {
        this.kind = i;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return OverscrollKt.a((CompositionLocalAccessorScope) obj);
            case 1:
                return ProgressIndicatorKt.p((KeyframesSpec.KeyframesSpecConfig) obj);
            default:
                // Kinds other than 0 and 1 pass the argument uncast, so this branch accepts any
                // object.
                return SaversKt.a(obj);
        }
    }
}
