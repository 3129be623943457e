/*
 * On invoke, variant 0 returns ServiceLocator.AdModule.sdkState() and 1 returns
 * ServiceProvider.Q1(). Any other value, negatives included, returns the static field l50.c_2.b.
 */
package com.moloco.sdk.service_locator;

import com.unity3d.services.core.di.ServiceProvider;

public final class SdkStateProvider implements h40.a_2 {

    public final int variant;

    public SdkStateProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.AdModule.sdkState();
            case 1:
                return ServiceProvider.Q1();
            default:
                return l50.c_2.b;
        }
    }
}
