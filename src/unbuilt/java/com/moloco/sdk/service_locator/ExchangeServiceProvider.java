/*
 * On invoke, variant 0 returns ServiceLocator.InfrastructureModule.exchange(). Every other
 * variant, including negatives, returns he_2.d() instead.
 */
package com.moloco.sdk.service_locator;

import com.chartboost.sdk.impl.he_2;

public final class ExchangeServiceProvider implements h40.a_2 {

    public final int variant;

    public ExchangeServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.InfrastructureModule.exchange();
            default:
                return he_2.d();
        }
    }
}
