/*
 * Bundles a target and a kind code into a zero-argument function. invoke() switches on kind to
 * choose one of three calls and hands it the target, cast to the type that call expects.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.layout.FlowRowOverflowScopeImpl;

import com.chartboost.sdk.impl.f6_2;

import functions.Function0;

public final class ThunkAction implements Function0 {
    public final int kind;
    public final Object target;

    public ThunkAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SuspendAnimationKt.d((AnimationState) this.target);
            case 1:
                return FlowRowOverflowScopeImpl.b((FlowRowOverflowScopeImpl) this.target);
            // Every kind except 0 and 1 reaches this call, so the target must then be an f6_2.
            default:
                return f6_2.h((f6_2) this.target);
        }
    }
}
