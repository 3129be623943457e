/*
 * Reads the "lpTelemetryControlInfo" extra from an intent as a parcelable of type Yb; the typed
 * lookup yields null when the extra is absent.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.Intent;

import com.inmobi.media.Yb;

public final class TelemetryControlInfoExtractor {

    public static Object getTelemetryControlInfo(Intent intent) {
        return intent.getParcelableExtra("lpTelemetryControlInfo", Yb.class);
    }
}
