/*
 * Three-way supplier: mode 0 returns SafeActivityEmbeddingComponentProvider.h, mode 1 returns
 * ServiceProvider.i0, and any other mode returns Ol.d, all decided by the mode fixed at
 * construction.
 */
package androidx.window.embedding;

import com.inmobi.media.Ol;
import com.unity3d.services.core.di.ServiceProvider;

public final class ComponentOrTimeSupplier implements h40.a_2 {

    public final int mode;

    public ComponentOrTimeSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.h();
            case 1:
                return ServiceProvider.i0();
            default:
                return Ol.d();
        }
    }
}
