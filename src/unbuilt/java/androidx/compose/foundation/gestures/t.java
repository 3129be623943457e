/*
 * Single-argument callback: index 0 hands a captured OneArgFunction and the argument to the
 * Companion's g method, and other indices treat the target as a ChangeListener and notify it.
 */
package androidx.compose.foundation.gestures;

import functions.OneArgFunction;

public final class t implements OneArgFunction {

    // selects which of the merged lambda bodies runs
    public final int b;
    public final Object c;

    public t(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.b) {
            case 0:
                return ((AnchoredDraggableState.Companion) null).g((OneArgFunction) this.c, t);
            default:
                {
                    // The event is cast but never read, so every call triggers onChanged whatever
                    // the event holds, then returns Unit.INSTANCE.
                    listeners.ChangeListener target = (listeners.ChangeListener) this.c;
                    events.ChangeEvent event = (events.ChangeEvent) t;
                    target.onChanged();
                    return core.Unit.INSTANCE;
                }
        }
    }
}
