/*
 * Zero-argument callback holding a captured object and an index; invoke casts the object to
 * ScrollableNode, PagerState or InvalidationTracker for indices 0 to 2 and to Zb for any other
 * value, then returns the chosen static method's result.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.pager.PagerState;
import androidx.room.InvalidationTracker;

import com.ironsource.Zb;

import functions.Function0;

public final class h2_2 implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int b;
    public final Object c;

    /**
     * Nothing is checked here, because the cast only happens when invoke runs.
     */
    public h2_2(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return ScrollableNode.e((ScrollableNode) this.c);
            case 1:
                return PagerState.a((PagerState) this.c);
            case 2:
                return InvalidationTracker.a((InvalidationTracker) this.c);
            default:
                return Zb.M((Zb) this.c);
        }
    }
}
