/*
 * On invoke, variant 0 returns ServiceLocator.InfrastructureModule.http(). Every other variant,
 * negatives included, returns hj_2.b() instead.
 */
package com.moloco.sdk.service_locator;

import com.chartboost.sdk.impl.hj_2;

public final class HttpServiceProvider implements h40.a_2 {

    public final int variant;

    public HttpServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.InfrastructureModule.http();
            default:
                return hj_2.b();
        }
    }
}
