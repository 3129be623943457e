/*
 * Captures a composable function and an int so each invoke forwards them, together with the
 * composer and the unboxed change flags, to the effects helper.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class w_2 implements Function2 {

    public final Function2 b;

    public final int c;

    public w_2(int i, Function2 function2) {
        this.b = function2;
        this.c = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return EffectsKt.a(this.b, this.c, (Composer) composer, ((Integer) changed).intValue());
    }
}
