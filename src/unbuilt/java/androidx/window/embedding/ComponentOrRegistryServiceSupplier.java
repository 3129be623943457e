/*
 * Holds a mode and a target object and forwards the object on invoke: for mode 0 to
 * SafeActivityEmbeddingComponentProvider.E as that type, and for any other mode to
 * ServiceProvider.H as a ServicesRegistry.
 */
package androidx.window.embedding;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ComponentOrRegistryServiceSupplier implements h40.a_2 {

    public final int mode;
    public final Object field;

    public ComponentOrRegistryServiceSupplier(Object obj, int i) {
        this.mode = i;
        this.field = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.E((SafeActivityEmbeddingComponentProvider) this.field);
            default:
                return ServiceProvider.H((ServicesRegistry) this.field);
        }
    }
}
