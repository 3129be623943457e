/*
 * Captures two single-argument functions, a Function0 and two animation specs, so that each invoke
 * can pass them with its own argument to the Companion's h method. The constructor order differs
 * from the call order: the AnimationSpec comes first in the constructor but third in the call.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;

import functions.Function0;
import functions.OneArgFunction;

public final class q_2 implements OneArgFunction {

    public final OneArgFunction b;
    public final Function0 c;
    public final AnimationSpec d;
    public final DecayAnimationSpec e;
    public final OneArgFunction f;

    /**
     * Fields are assigned by role, not by position: b and f are the first and second
     * OneArgFunction parameters, c is the Function0, and d and e are the two specs.
     */
    public q_2(AnimationSpec animationSpec, DecayAnimationSpec decayAnimationSpec, OneArgFunction oneArgFunction, Function0 function0, OneArgFunction oneArgFunction2) {
        this.b = oneArgFunction;
        this.c = function0;
        this.d = animationSpec;
        this.e = decayAnimationSpec;
        this.f = oneArgFunction2;
    }

    @Override
    public final Object invoke(Object t) {
        DecayAnimationSpec decayAnimationSpec = this.e;
        OneArgFunction oneArgFunction2 = this.f;
        // h receives b, c, d, e and f in that order, with the per-call value t last.
        return ((AnchoredDraggableState.Companion) null).h(this.b, this.c, this.d, decayAnimationSpec, oneArgFunction2, t);
    }
}
