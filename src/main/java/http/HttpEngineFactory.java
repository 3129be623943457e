/*
 * Creates a new HttpEngine builder bound to the given Context, left for further configuration.
 */
package http;

import android.content.Context;
import android.net.http.HttpEngine;

public final class HttpEngineFactory {
    public static HttpEngine.Builder newBuilder(Context context) {
        return new HttpEngine.Builder(context);
    }
}
