/*
 * Stores a mode and a target object; invoke passes the object to
 * SafeActivityEmbeddingComponentProvider.k0 for mode 0 or to ServiceProvider.r3 for any other
 * mode.
 */
package androidx.window.embedding;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ComponentOrVersionSupplier implements h40.a_2 {

    public final int mode;
    /**
     * Its type is checked only by the cast in invoke.
     */
    public final Object field;

    public ComponentOrVersionSupplier(Object obj, int i) {
        this.mode = i;
        this.field = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.k0((SafeActivityEmbeddingComponentProvider) this.field);
            default:
                return ServiceProvider.r3((ServicesRegistry) this.field);
        }
    }
}
