/*
 * Exposes VectorConvertersKt.e as a one-argument function over a boxed Float.
 */
package androidx.compose.animation.core;

import functions.OneArgFunction;

public final class FloatToVectorConverter implements OneArgFunction {
    @Override
    public final Object invoke(Object obj) {
        return VectorConvertersKt.e((Float) obj);
    }
}
