/*
 * Keeps a mode and a target object; invoke gives the object, cast accordingly, to
 * SafeActivityEmbeddingComponentProvider.C for mode 0 or to ServiceProvider.S0 as a
 * ServicesRegistry for any other mode.
 */
package androidx.window.embedding;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ComponentRegistrySupplier implements h40.a_2 {

    public final int mode;
    public final Object field;

    public ComponentRegistrySupplier(Object obj, int i) {
        this.mode = i;
        this.field = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.C((SafeActivityEmbeddingComponentProvider) this.field);
            default:
                return ServiceProvider.S0((ServicesRegistry) this.field);
        }
    }
}
