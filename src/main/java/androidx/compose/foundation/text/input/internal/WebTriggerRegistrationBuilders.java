/*
 * Starts a WebTriggerRegistrationRequest builder from a raw list of trigger params and a URI. Both
 * are passed to the constructor unchanged, and element types are not checked here.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class WebTriggerRegistrationBuilders {
    public static WebTriggerRegistrationRequest.Builder newBuilder(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }
}
