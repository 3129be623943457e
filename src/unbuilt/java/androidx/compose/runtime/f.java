/*
 * Adapts composition singleton a to a two-argument function, unboxing the change flags, which
 * throws on null.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class f implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        return ComposableSingletons$CompositionKt.a((Composer) composer, ((Integer) changed).intValue());
    }
}
