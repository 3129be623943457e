/*
 * On invoke, mode 0 yields SafeActivityEmbeddingComponentProvider.P and every other mode yields
 * ServiceProvider.Z2, with each value fetched anew per call.
 */
package androidx.window.embedding;

import com.unity3d.services.core.di.ServiceProvider;

public final class ComponentOrServiceSupplier implements h40.a_2 {

    public final int mode;

    public ComponentOrServiceSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.P();
            default:
                return ServiceProvider.Z2();
        }
    }
}
