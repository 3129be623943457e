/*
 * Zero-argument callback with a captured target and an index: 0 casts the target to
 * AnchoredDraggableState for AnchoredDraggableState.a, and any other index casts it to
 * ServicesRegistry for ServiceProvider.X0.
 */
package androidx.compose.foundation.gestures;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.Function0;

public final class m implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int b;
    public final Object c;

    /**
     * Index and target are final, so each instance runs the same branch on every call.
     */
    public m(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return AnchoredDraggableState.a((AnchoredDraggableState) this.c);
            default:
                return ServiceProvider.X0((ServicesRegistry) this.c);
        }
    }
}
