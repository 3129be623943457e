/*
 * Packs a target and a kind code into a zero-argument function whose invoke() forwards the target
 * to one of four calls chosen by kind. The target's runtime type must fit the chosen branch, since
 * each branch casts it.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import coroutines.CoroutineDispatcher;

import functions.Function0;

public final class ClickDispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Target comes first, kind second, as in the other dispatch classes built this way.
     */
    public ClickDispatchAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AbstractClickableNode.a((AbstractClickableNode) this.target);
            case 1:
                return LongPressTextDragObserverKt.b((TextDragObserver) this.target);
            case 2:
                return ServiceProvider.x((ServicesRegistry) this.target);
            // Kinds 3 and up, and negative kinds, all fall through to this call and need a
            // CoroutineDispatcher target.
            default:
                return com.chartboost.sdk.impl.j2_2.b((CoroutineDispatcher) this.target);
        }
    }
}
