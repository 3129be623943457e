/*
 * On invoke, variant 0 returns ServiceLocator.ServicesModule.api(). Any other variant, including
 * negatives, returns G0.a().
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.G0;

public final class ApiServiceProvider implements h40.a_2 {

    public final int variant;

    public ApiServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.ServicesModule.api();
            default:
                return G0.a();
        }
    }
}
