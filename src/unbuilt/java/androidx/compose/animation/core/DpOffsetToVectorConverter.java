/*
 * Adapts VectorConvertersKt.g to a one-argument function by casting its input to DpOffset.
 */
package androidx.compose.animation.core;

import androidx.compose.ui.unit.DpOffset;

import functions.OneArgFunction;

public final class DpOffsetToVectorConverter implements OneArgFunction {
    @Override
    public final Object invoke(Object p0) {
        return VectorConvertersKt.g((DpOffset) p0);
    }
}
