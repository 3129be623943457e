/*
 * One-argument function that casts its input to Map and returns SaveableStateHolderImpl.a of it.
 */
package androidx.compose.runtime.saveable;

import java.util.Map;

public final class l implements h40.l {
    @Override
    public final Object invoke(Object value) {
        return SaveableStateHolderImpl.a((Map) value);
    }
}
