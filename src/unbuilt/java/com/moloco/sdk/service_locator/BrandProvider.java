/*
 * Returns an object chosen by the variant given at construction.
 */
package com.moloco.sdk.service_locator;

import com.chartboost.sdk.internal.Model.openrtb26.BrandVersion;
import com.inmobi.media.If;
import com.inmobi.media.yk_2;

public final class BrandProvider implements h40.a_2 {

    public final int variant;

    public BrandProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // 0 calls ServiceLocator.DeviceModule.brand(), 1 If.g(), and 2 yk_2.c(). All other values,
        // including negatives, fall through to BrandVersion.a().
        switch (this.variant) {
            case 0:
                return ServiceLocator.DeviceModule.brand();
            case 1:
                return If.g();
            case 2:
                return yk_2.c();
            default:
                return BrandVersion.a();
        }
    }
}
