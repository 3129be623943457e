/*
 * Exposes VectorConvertersKt.l as a one-argument function over a boxed Integer.
 */
package androidx.compose.animation.core;

import functions.OneArgFunction;

public final class IntToVectorConverter implements OneArgFunction {
    @Override
    public final Object invoke(Object p0) {
        return VectorConvertersKt.l((Integer) p0);
    }
}
