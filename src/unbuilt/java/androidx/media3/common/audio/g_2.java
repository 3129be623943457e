/*
 * Supplies a fade curve by delegating to DefaultGainProvider.a, plus a JSON boolean check.
 */
package androidx.media3.common.audio;

import org.json.JSONObject;

public final class g_2 implements DefaultGainProvider.FadeProvider {

    @Override // androidx.media3.common.audio.DefaultGainProvider$FadeProvider
    public final float getGainFactorAt(long delayMs, long elapsedMs) {
        return DefaultGainProvider.a(delayMs, elapsedMs);
    }

    public static boolean a(JSONObject json, String key, Boolean expected) {
        // optBoolean gives false when the key is missing or not a boolean, so a missing key
        // matches an expected false; a null expected throws NullPointerException.
        return expected.equals(json.optBoolean(key));
    }
}
