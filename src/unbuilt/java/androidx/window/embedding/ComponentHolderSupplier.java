/*
 * Supplier returning SafeActivityEmbeddingComponentProvider.H when built with mode 0 and Ol.j
 * otherwise; the mode is final, so one instance always takes the same branch.
 */
package androidx.window.embedding;

import com.inmobi.media.Ol;

public final class ComponentHolderSupplier implements h40.a_2 {

    public final int mode;

    public ComponentHolderSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.H();
            default:
                return Ol.j();
        }
    }
}
