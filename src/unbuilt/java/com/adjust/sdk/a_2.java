/*
 * Runnable that packs one target with a case number b so one class can carry four deferred calls.
 * b 0 calls ActivityHandler.B, 1 calls h.k, 2 calls Da.n, each with the target, and any other
 * value calls i(2) on the target.
 */
package com.adjust.sdk;

import com.applovin.impl.mediation.h;
import com.ironsource.Da;

public final class a_2 implements Runnable {
    public final Object c;
    /**
     * b is fixed at construction and any value above 2 takes the default case. The target must
     * match the chosen case or its cast throws.
     */
    public final int b;

    public a_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                ActivityHandler activityHandler = (ActivityHandler) c;
                ActivityHandler.B(activityHandler);
                return;
            case 1:
                h mediationTask = (h) c;
                h.k(mediationTask);
                return;
            case 2:
                Da adUnit = (Da) c;
                Da.n(adUnit);
                return;
            default:
                io.bidmachine.media3.ui.y_2 controller = (io.bidmachine.media3.ui.y_2) c;
                controller.i(2);
                return;
        }
    }
}
