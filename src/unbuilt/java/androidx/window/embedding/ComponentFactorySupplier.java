/*
 * Supplier that, on each invoke, returns SafeActivityEmbeddingComponentProvider.f0 when
 * constructed with mode 0 and Ol.g for any other mode.
 */
package androidx.window.embedding;

import com.inmobi.media.Ol;

public final class ComponentFactorySupplier implements h40.a_2 {

    public final int mode;

    public ComponentFactorySupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.f0();
            default:
                return Ol.g();
        }
    }
}
