/*
 * Supplier choosing by its final mode between SafeActivityEmbeddingComponentProvider.X and a
 * freshly built f.
 */
package androidx.window.embedding;

import g7.f;
import g7.h;

import hd.i;

public final class ComponentOrFlowSupplier implements h40.a_2 {

    public final int mode;

    public ComponentOrFlowSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.X();
            default:
                // Allocates a new f on every invoke, wrapping the current value of h.h_3 after
                // casting it to i.
                return new f((i) h.h_3.getValue());
        }
    }
}
