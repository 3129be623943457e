/*
 * Binds a target and a kind code into a zero-argument function. Kind 0 calls ScrollState.a, kind 1
 * calls Rk.d, and any other kind calls td_2.m, each with the target cast to match.
 */
package androidx.compose.foundation;

import com.inmobi.media.Rk;
import com.ogury.ad.internal.td_2;

import functions.Function0;

public final class ScopedDispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Target first, then kind. A target of the wrong type fails the cast when invoke() runs.
     */
    public ScopedDispatchAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ScrollState.a((ScrollState) this.target);
            case 1:
                return Rk.d((Rk) this.target);
            default:
                return td_2.m((td_2) this.target);
        }
    }
}
