/*
 * Adds a Content-Length header carrying the caller's string to a request builder.
 */
package http;

import android.net.http.UrlRequest;

public final class ContentLengthHeaders {
    public static void addContentLength(UrlRequest.Builder builder, String str) {
        builder.addHeader("Content-Length", str);
    }
}
