/*
 * On each invoke the mode fixed at construction is checked: 0 yields
 * SafeActivityEmbeddingComponentProvider.h0, and any other value yields ServiceProvider.J0.
 */
package androidx.window.embedding;

import com.unity3d.services.core.di.ServiceProvider;

public final class ComponentHandleOrSupplier implements h40.a_2 {

    public final int mode;

    public ComponentHandleOrSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.h0();
            default:
                return ServiceProvider.J0();
        }
    }
}
