/*
 * Builds its result on each invoke according to the variant fixed at construction.
 */
package com.moloco.sdk.service_locator;

import com.chartboost.sdk.internal.Model.openrtb26.BidRequest;
import com.inmobi.media.If;

public final class BidRequestProvider implements h40.a_2 {

    public final int variant;

    public BidRequestProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // 0 calls ServiceLocator.BidRequestModule.bidRequest(), 1 If.f(), and 2 k.b(). Any other
        // value, including 3 or a negative, calls BidRequest.a().
        switch (this.variant) {
            case 0:
                return ServiceLocator.BidRequestModule.bidRequest();
            case 1:
                return If.f();
            case 2:
                return com.chartboost.sdk.impl.k.b();
            default:
                return BidRequest.a();
        }
    }
}
