/*
 * On invoke, variant 0 returns ServiceLocator.ServicesModule.assets(). Every other variant,
 * negative ones included, returns gi_2.a() instead.
 */
package com.moloco.sdk.service_locator;

import com.chartboost.sdk.impl.gi_2;

public final class AssetServiceProvider implements h40.a_2 {

    public final int variant;

    public AssetServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.ServicesModule.assets();
            default:
                return gi_2.a();
        }
    }
}
