package com.moloco.sdk.service_locator;

import com.inmobi.media.If;
import com.inmobi.media.y7_2;

/**
 * On invoke, variant 0 returns ServiceLocator.BidModule.media() and 1 returns If.i(). Every other
 * value, negatives included, returns y7_2.e().
 */
public final class MediaServiceProvider implements h40.a_2 {

    public final int variant;

    public MediaServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.BidModule.media();
            case 1:
                return If.i();
            default:
                return y7_2.e();
        }
    }
}
