/*
 * Captures surface settings and, when given a SurfaceView, forwards them with the view to
 * AndroidExternalSurface_androidKt.g.
 */
package androidx.compose.foundation;

import android.view.SurfaceView;

import functions.OneArgFunction;

public final class SurfaceParamsFunction implements OneArgFunction {
    public final boolean $isRgb8888;
    public final boolean $logicalSize;
    public final long $pivotSize;
    public final int $pixelSize;

    /**
     * Parameters arrive as pixelSize, isRgb8888, logicalSize, pivotSize but are passed on as
     * pivotSize, isRgb8888, pixelSize, logicalSize. Keep that mapping when editing either side.
     */
    public SurfaceParamsFunction(int pixelSize, boolean isRgb8888, boolean logicalSize, long pivotSize) {
        this.$pivotSize = pivotSize;
        this.$isRgb8888 = isRgb8888;
        this.$pixelSize = pixelSize;
        this.$logicalSize = logicalSize;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        boolean logicalSize = this.$logicalSize;
        SurfaceView surfaceView = (SurfaceView) obj;
        return AndroidExternalSurface_androidKt.g(this.$pivotSize, this.$isRgb8888, this.$pixelSize, logicalSize, surfaceView);
    }
}
