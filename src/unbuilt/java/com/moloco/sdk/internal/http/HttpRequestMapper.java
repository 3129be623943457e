/*
 * Adapts HttpClientSetup.configureClient to l by casting the argument to p1.
 */
package com.moloco.sdk.internal.http;

import h40.l;

import y10.p1;

public final class HttpRequestMapper implements l {
    @Override // h40.l
    public final Object invoke(Object p0) {
        return HttpClientSetup.configureClient((p1) p0);
    }
}
