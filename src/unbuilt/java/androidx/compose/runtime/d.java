/*
 * Puts two key/value pairs into a map in one call, and implements a cancel handle that forwards to
 * the companion's a().
 */
package androidx.compose.runtime;

import java.util.HashMap;

public final class d implements CancellationHandle {
    public static void a(HashMap map, String firstKey, Integer firstValue, int secondValue, String secondKey) {
        // The second put runs last, so if both keys are equal the boxed secondValue wins.
        map.put(firstKey, firstValue);
        map.put(secondKey, Integer.valueOf(secondValue));
    }

    @Override
    public void cancel() {
        CancellationHandle.Companion.a();
    }
}
