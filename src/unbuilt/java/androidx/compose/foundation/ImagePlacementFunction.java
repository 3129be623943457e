/*
 * Wraps ImageKt$Image$1$1.a as a one-argument function over a Placeable.PlacementScope.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import functions.OneArgFunction;

public final class ImagePlacementFunction implements OneArgFunction {
    @Override
    public final Object invoke(Object p0) {
        return ImageKt$Image$1$1.a((Placeable.PlacementScope) p0);
    }
}
