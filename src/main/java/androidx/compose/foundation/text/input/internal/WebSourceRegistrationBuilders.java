/*
 * Starts a WebSourceRegistrationRequest builder from a raw list of source params and a URI. Both
 * are passed to the constructor unchanged, and element types are not checked here.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class WebSourceRegistrationBuilders {
    public static WebSourceRegistrationRequest.Builder newBuilder(List list, Uri uri) {
        return new WebSourceRegistrationRequest.Builder(list, uri);
    }
}
