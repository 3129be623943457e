/*
 * Defers one of two actions by taskId. Selector 0 passes the target to DtbOmSdkSessionManager.g.
 * Any other value treats the target as a URL string and sends a single GET on the calling thread,
 * reading only the response code and then releasing the connection.
 */
package com.amazon.device.ads;

import android.text.TextUtils;

import com.safedk.android.internal.partials.AmazonPublisherServicesNetworkBridge;

import io.bidmachine.UserAgentManager;
import io.bidmachine.core.a_2;
import io.bidmachine.core.c_2;
import io.bidmachine.util.network.k;

import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlFetchTask implements Runnable {
    public final int taskId;
    public final Object target;

    public UrlFetchTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                DtbOmSdkSessionManager.g((DtbOmSdkSessionManager) this.target);
                return;
            default:
                String str = (String) this.target;
                HttpURLConnection httpURLConnection = null;
                try {
                    httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
                    httpURLConnection.setInstanceFollowRedirects(true);
                    // Only a connect timeout of 5000 ms is set here; no read timeout is set.
                    httpURLConnection.setConnectTimeout(5000);
                    // Connection: close asks the server not to keep the socket open after this one
                    // request.
                    httpURLConnection.setRequestProperty("Connection", "close");
                    httpURLConnection.setRequestMethod("GET");
                    String userAgent = UserAgentManager.getUserAgent();
                    // The User-Agent header is added only when UserAgentManager returns a
                    // non-empty value; otherwise the connection's default stays in place.
                    if (!TextUtils.isEmpty(userAgent)) {
                        httpURLConnection.setRequestProperty("User-Agent", userAgent);
                    }
                    AmazonPublisherServicesNetworkBridge.httpUrlConnectionGetResponseCode(httpURLConnection);
                } catch (Exception e) {
                    a_2.i(e);
                } finally {
                    // Release the response stream and the connection in every case
                    if (httpURLConnection != null) {
                        try {
                            c_2.a(AmazonPublisherServicesNetworkBridge.urlConnectionGetInputStream(httpURLConnection));
                        } catch (Exception e2) {
                            a_2.i(e2);
                        }
                    }
                    k.a(httpURLConnection);
                }
                return;
        }
    }
}
