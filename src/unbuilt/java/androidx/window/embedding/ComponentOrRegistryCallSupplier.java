/*
 * Pairs a mode with an untyped target object and, on invoke, passes that object to one of four
 * static calls chosen by the mode.
 */
package androidx.window.embedding;

import com.chartboost.sdk.impl.od_2;
import com.inmobi.media.Rk;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ComponentOrRegistryCallSupplier implements h40.a_2 {

    public final int mode;
    /**
     * Cast to the type the mode expects only inside invoke, so a mismatched object surfaces as
     * ClassCastException then, not at construction.
     */
    public final Object field;

    public ComponentOrRegistryCallSupplier(Object obj, int i) {
        this.mode = i;
        this.field = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.e((SafeActivityEmbeddingComponentProvider) this.field);
            case 1:
                return ServiceProvider.N2((ServicesRegistry) this.field);
            case 2:
                return Rk.i((Rk) this.field);
            default:
                return od_2.i((od_2) this.field);
        }
    }
}
