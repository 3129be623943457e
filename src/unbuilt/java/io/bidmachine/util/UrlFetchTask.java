/*
 * Runnable that parses a URL, resolves the result against a context, and hands the outcome to a
 * callback.
 */
package io.bidmachine.util;

import android.content.Context;

import io.bidmachine.util.network.UrlParser;

public final class UrlFetchTask implements Runnable {

    public final UrlCallback callback;
    public final String url;
    public final Context context;

    public UrlFetchTask(Context context, String url, UrlCallback callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        String resultUrl = UrlParser.parse(url);

        // Delivery goes through TaskExecutor rather than calling the callback directly.
        TaskExecutor.deliver(ContextResolver.resolve(context, resultUrl), callback);
    }
}
