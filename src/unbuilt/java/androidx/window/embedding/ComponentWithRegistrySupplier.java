/*
 * Holds a mode and a target object and forwards the object on invoke, to
 * SafeActivityEmbeddingComponentProvider.w for mode 0 or to ServiceProvider.t for any other mode.
 */
package androidx.window.embedding;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ComponentWithRegistrySupplier implements h40.a_2 {

    public final int mode;
    /**
     * The cast inside invoke is its only type check.
     */
    public final Object field;

    public ComponentWithRegistrySupplier(Object obj, int i) {
        this.mode = i;
        this.field = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.w((SafeActivityEmbeddingComponentProvider) this.field);
            default:
                return ServiceProvider.t((ServicesRegistry) this.field);
        }
    }
}
