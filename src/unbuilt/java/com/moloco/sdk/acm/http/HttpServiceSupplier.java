/*
 * Supplier whose constructor id chooses the call in invoke: 0 calls
 * HttpClientFactory.createClient(), 1 calls ServiceProvider.G1(), 2 calls Zg.a(), and any other id
 * calls u2_2.j(). The chosen call runs again on each invoke.
 */
package com.moloco.sdk.acm.http;

import com.chartboost.sdk.impl.u2_2;
import com.inmobi.media.Zg;
import com.unity3d.services.core.di.ServiceProvider;

import h40.a_2;

public final class HttpServiceSupplier implements a_2 {
    public final int id;

    public HttpServiceSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return HttpClientFactory.createClient();
            case 1:
                return ServiceProvider.G1();
            case 2:
                return Zg.a();
            default:
                return u2_2.j();
        }
    }
}
