/*
 * Zero-argument callback holding one target and an index, which dispatches to one of five static
 * methods. Indices 0 through 3 cast the target to AnchoredDraggableState, State, ServicesRegistry
 * and V2 in that order, and any other value casts it to the chartboost s1 type. The target is
 * stored as Object, so a mismatch shows up only as a ClassCastException when invoke runs.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;

import com.inmobi.media.V2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.w_2$a;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.Function0;

public final class n implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int b;
    public final Object c;

    public n(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return AnchoredDraggableState.d((AnchoredDraggableState) this.c);
            case 1:
                return w_2$a.a((State) this.c);
            case 2:
                return ServiceProvider.I0((ServicesRegistry) this.c);
            case 3:
                return V2.a((V2) this.c);
            // Covers 4 and every index not listed above, negatives included.
            default:
                return com.chartboost.sdk.impl.s1.a((com.chartboost.sdk.impl.s1) this.c);
        }
    }
}
