/*
 * Zero-argument callback with a captured target: index 0 casts it to ScrollableNode for
 * ScrollableNode.b, and any other index casts it to InvalidationTracker for InvalidationTracker.b.
 */
package androidx.compose.foundation.gestures;

import androidx.room.InvalidationTracker;

import functions.Function0;

public final class i2_2 implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int b;
    public final Object c;

    /**
     * Nothing is checked on construction, so a mismatched target fails only when invoke runs.
     */
    public i2_2(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return ScrollableNode.b((ScrollableNode) this.c);
            default:
                return InvalidationTracker.b((InvalidationTracker) this.c);
        }
    }
}
