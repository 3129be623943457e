/*
 * On invoke, variant 0 returns ServiceLocator.AdModule.info() and 1 returns If.a(). Any other
 * value, including negatives, returns y7_2.a().
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.If;
import com.inmobi.media.y7_2;

public final class InfoServiceProvider implements h40.a_2 {

    public final int variant;

    public InfoServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.AdModule.info();
            case 1:
                return If.a();
            default:
                return y7_2.a();
        }
    }
}
