/*
 * Captures a composition and a scatter set so each invoke hands both, together with its argument,
 * to the recomposer's static b. The set is held by reference, not copied.
 */
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;

import kotlin.jvm.functions.Function1;

public final class v0 implements Function1 {

    public final ControlledComposition b;

    public final MutableScatterSet c;

    public v0(MutableScatterSet mutableScatterSet, ControlledComposition controlledComposition) {
        this.b = controlledComposition;
        this.c = mutableScatterSet;
    }

    @Override
    public final Object invoke(Object obj) {
        return Recomposer.b(this.b, this.c, obj);
    }
}
