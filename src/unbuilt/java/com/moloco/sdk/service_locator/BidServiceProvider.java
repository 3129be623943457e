package com.moloco.sdk.service_locator;

import com.inmobi.media.If;
import com.inmobi.media.yc_2;

/**
 * Each invoke picks by variant. 0 returns ServiceLocator.BidModule.bid(), 1 If.c(), and 2
 * yc_2.a(). Every other value, negatives included, returns k.a().
 */
public final class BidServiceProvider implements h40.a_2 {

    public final int variant;

    public BidServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.BidModule.bid();
            case 1:
                return If.c();
            case 2:
                return yc_2.a();
            default:
                return com.chartboost.sdk.impl.k.a();
        }
    }
}
