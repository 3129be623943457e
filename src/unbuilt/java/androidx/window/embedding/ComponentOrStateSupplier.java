/*
 * Binds a mode to a target object and, on invoke, hands the object to one of five static calls,
 * casting it to the type that call takes.
 */
package androidx.window.embedding;

import androidx.compose.runtime.State;

import com.chartboost.sdk.impl.od_2;
import com.inmobi.media.Rk;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e_2$b;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ComponentOrStateSupplier implements h40.a_2 {

    public final int mode;
    /**
     * Must match the mode: the provider for 0, a State for 1, a ServicesRegistry for 2, an Rk for
     * 3 and an od_2 otherwise, or invoke throws ClassCastException.
     */
    public final Object field;

    public ComponentOrStateSupplier(Object obj, int i) {
        this.mode = i;
        this.field = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.o((SafeActivityEmbeddingComponentProvider) this.field);
            case 1:
                return e_2$b.a((State) this.field);
            case 2:
                return ServiceProvider.Y1((ServicesRegistry) this.field);
            case 3:
                return Rk.k((Rk) this.field);
            default:
                return od_2.g((od_2) this.field);
        }
    }
}
