/*
 * Supplies a fade curve by delegating to DefaultGainProvider.b and provides a helper that takes a
 * read-only snapshot of a map.
 */
package androidx.media3.common.audio;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class f implements DefaultGainProvider.FadeProvider {

    @Override // androidx.media3.common.audio.DefaultGainProvider$FadeProvider
    public final float getGainFactorAt(long durationMs, long offsetMs) {
        return DefaultGainProvider.b(durationMs, offsetMs);
    }

    public static Map a(HashMap delegate) {
        // The map is copied first, so later changes to the passed map never show through the
        // returned read-only view.
        return Collections.unmodifiableMap(new HashMap(delegate));
    }
}
