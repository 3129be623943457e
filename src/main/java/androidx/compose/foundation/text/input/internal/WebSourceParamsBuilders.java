/*
 * Starts a WebSourceParams builder for the given URI, which is passed straight to the builder
 * constructor.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

public final class WebSourceParamsBuilders {
    public static WebSourceParams.Builder newWebSourceParamsBuilder(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }
}
