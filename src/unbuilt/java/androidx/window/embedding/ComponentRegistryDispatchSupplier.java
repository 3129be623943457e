/*
 * Dispatches a stored target object to one of five static calls chosen by the stored mode, casting
 * the object to the type each call takes.
 */
package androidx.window.embedding;

import com.chartboost.sdk.impl.od_2;
import com.inmobi.media.Rk;
import com.ogury.ad.internal.td_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ComponentRegistryDispatchSupplier implements h40.a_2 {

    public final int mode;
    /**
     * For mode 0 it must be the provider, for 1 a ServicesRegistry, for 2 an Rk, for 3 an od_2,
     * and a td_2 otherwise.
     */
    public final Object field;

    public ComponentRegistryDispatchSupplier(Object obj, int i) {
        this.mode = i;
        this.field = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.F((SafeActivityEmbeddingComponentProvider) this.field);
            case 1:
                return ServiceProvider.m1((ServicesRegistry) this.field);
            case 2:
                return Rk.b((Rk) this.field);
            case 3:
                return od_2.l((od_2) this.field);
            default:
                return td_2.i((td_2) this.field);
        }
    }
}
