/*
 * Attaches a request body source to a request builder; the provider's callbacks are run on the
 * given executor.
 */
package http;

import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public final class UploadProviders {
    public static void setUploadProvider(UrlRequest.Builder builder, UploadDataProvider provider, Executor executor) {
        builder.setUploadDataProvider(provider, executor);
    }
}
