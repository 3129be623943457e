/*
 * Zero-argument callback holding one target object and an index; invoke casts the target to
 * Density, ServicesRegistry or the chartboost s1 type according to the index and returns the
 * matching static call's result.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Density;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.Function0;

public final class g_2 implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int b;
    public final Object c;

    public g_2(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return AnchoredDraggableKt.d((Density) this.c);
            case 1:
                return ServiceProvider.J((ServicesRegistry) this.c);
            // Indices other than 0 and 1 fall through to here, so the target must then be an s1
            // instance or the cast throws.
            default:
                return com.chartboost.sdk.impl.s1.n((com.chartboost.sdk.impl.s1) this.c);
        }
    }
}
