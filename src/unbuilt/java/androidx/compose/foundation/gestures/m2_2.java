/*
 * Single-argument callback that pairs a captured target with a per-call value: index 0 sends a
 * State and a Float to ScrollableStateKt.a, and other indices send a w0 and an unboxed Boolean to
 * w0.a.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;

import functions.OneArgFunction;

public final class m2_2 implements OneArgFunction {

    // selects which of the merged lambda bodies runs
    public final int b;
    public final Object c;

    public m2_2(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.b) {
            case 0:
                return ScrollableStateKt.a((State) this.c, (Float) t);
            default:
                // The Boolean is unboxed before the call, so a null argument throws
                // NullPointerException before w0.a runs.
                return com.chartboost.sdk.impl.w0.a((com.chartboost.sdk.impl.w0) this.c, ((Boolean) t).booleanValue());
        }
    }
}
