/*
 * Wraps one target object and a kind code into a zero-argument function, so a single class can
 * stand in for five different deferred calls. invoke() picks the call by kind and passes it the
 * target, cast to the type that call expects.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;

import com.chartboost.sdk.impl.f6_2;
import com.inmobi.media.Ej;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Argument order is target first, then kind. The kind must match the target's type, or
     * invoke() fails with ClassCastException.
     */
    public DispatchAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SuspendAnimationKt.j((AnimationState) this.target);
            case 1:
                return TextStringSimpleNode.b((TextStringSimpleNode) this.target);
            case 2:
                return ServiceProvider.g1((ServicesRegistry) this.target);
            case 3:
                return Ej.c((Ej) this.target);
            // Any kind other than 0 to 3 lands here, so an unknown code is handled as kind 4.
            default:
                return f6_2.k((f6_2) this.target);
        }
    }
}
