/*
 * On invoke, variant 0 returns ServiceLocator.SdkModule.deviceInfo(). Any other variant, negatives
 * included, returns f6_2.l().
 */
package com.moloco.sdk.service_locator;

import com.chartboost.sdk.impl.f6_2;

public final class DeviceInfoProvider implements h40.a_2 {

    public final int variant;

    public DeviceInfoProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.SdkModule.deviceInfo();
            default:
                return f6_2.l();
        }
    }
}
