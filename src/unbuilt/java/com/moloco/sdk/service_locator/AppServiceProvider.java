/*
 * On invoke, variant 0 returns ServiceLocator.AppModule.app() and 1 returns the static field
 * l50.r_2.b. Any other value returns i2_2.d().
 */
package com.moloco.sdk.service_locator;

import com.chartboost.sdk.impl.i2_2;

public final class AppServiceProvider implements h40.a_2 {

    public final int variant;

    public AppServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.AppModule.app();
            case 1:
                return l50.r_2.b;
            default:
                return i2_2.d();
        }
    }
}
