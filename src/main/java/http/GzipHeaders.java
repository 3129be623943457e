/*
 * Marks a request body as gzip-encoded by adding a Content-Encoding header.
 */
package http;

import android.net.http.UrlRequest;

public final class GzipHeaders {
    public static void addGzipEncoding(UrlRequest.Builder builder) {
        builder.addHeader("Content-Encoding", "gzip");
    }
}
