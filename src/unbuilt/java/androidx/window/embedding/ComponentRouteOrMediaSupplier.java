/*
 * Supplier returning SafeActivityEmbeddingComponentProvider.R when its final mode is 0 and P6.f
 * for any other mode value, negatives included.
 */
package androidx.window.embedding;

import com.inmobi.media.P6;

public final class ComponentRouteOrMediaSupplier implements h40.a_2 {

    public final int mode;

    public ComponentRouteOrMediaSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.R();
            default:
                return P6.f();
        }
    }
}
