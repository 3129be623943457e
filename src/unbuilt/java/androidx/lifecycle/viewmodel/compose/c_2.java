/*
 * A one-argument callback whose behaviour is fixed by kind: it either restores a state value or
 * forwards the value to another callback.
 */
package androidx.lifecycle.viewmodel.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;

import h40.l;

public final class c_2 implements l {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // h40.l
    public final Object invoke(Object value) {
        int kind = this.kind;

        switch (kind) {
            case 0:
                // Kind 0 needs target to be a Saver and value a MutableState; other types throw
                // ClassCastException at these casts.
                return SavedStateHandleSaverKt.c(((Saver) this.target), ((MutableState) value));

            // Any other kind calls target as a callback only for its side effect, then returns the
            // original value rather than the callback's result.
            default:
                ((l) this.target).invoke(value);
                return value;
        }
    }
}
