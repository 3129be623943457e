/*
 * On invoke, variant 0 returns ServiceLocator.DeviceModule.userAgent(). Every other variant,
 * negatives included, returns StructuredUserAgent.a() instead of the locator's value.
 */
package com.moloco.sdk.service_locator;

import com.chartboost.sdk.internal.Model.openrtb26.StructuredUserAgent;

public final class UserAgentProvider2 implements h40.a_2 {

    public final int variant;

    public UserAgentProvider2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.DeviceModule.userAgent();
            default:
                return StructuredUserAgent.a();
        }
    }
}
