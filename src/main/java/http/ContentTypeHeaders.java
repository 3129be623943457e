/*
 * Adds a Content-Type header with the given value to a request builder.
 */
package http;

import android.net.http.UrlRequest;

public final class ContentTypeHeaders {
    public static void addContentType(UrlRequest.Builder builder, String str) {
        builder.addHeader("Content-Type", str);
    }
}
