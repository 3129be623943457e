/*
 * No-argument function that returns whatever SaveableStateHolderKt.a produces on each call.
 */
package androidx.compose.runtime.saveable;

import h40.a_2;

public final class m implements a_2 {
    @Override
    public final Object invoke() {
        return SaveableStateHolderKt.a();
    }
}
