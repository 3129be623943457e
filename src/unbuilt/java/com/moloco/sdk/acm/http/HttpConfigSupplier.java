/*
 * Zero-argument supplier whose int id, fixed at construction, picks what invoke returns: 0 returns
 * ResponseParser.supply(), 1 returns ServiceProvider.x0(), and every other id, negatives included,
 * returns u2_2.f().
 */
package com.moloco.sdk.acm.http;

import com.chartboost.sdk.impl.u2_2;
import com.unity3d.services.core.di.ServiceProvider;

import h40.a_2;

public final class HttpConfigSupplier implements a_2 {
    public final int id;

    public HttpConfigSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ResponseParser.supply();
            case 1:
                return ServiceProvider.x0();
            default:
                return u2_2.f();
        }
    }
}
