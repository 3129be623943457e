/*
 * Wraps AndroidExternalSurface_androidKt.f as a one-argument function over a SurfaceView.
 */
package androidx.compose.foundation;

import android.view.SurfaceView;

import functions.OneArgFunction;

public final class SurfaceViewFunction implements OneArgFunction {
    @Override
    public final Object invoke(Object p0) {
        return AndroidExternalSurface_androidKt.f((SurfaceView) p0);
    }
}
