/*
 * Adapts VectorConvertersKt.b to a one-argument function that takes a Dp.
 */
package androidx.compose.animation.core;

import androidx.compose.ui.unit.Dp;

import functions.OneArgFunction;

public final class DpToVectorConverter implements OneArgFunction {
    @Override
    public final Object invoke(Object p0) {
        return VectorConvertersKt.b((Dp) p0);
    }
}
