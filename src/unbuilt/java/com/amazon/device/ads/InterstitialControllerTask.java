/*
 * Defers one of two static calls by taskId: selector 0 passes the target to
 * DTBAdMRAIDInterstitialController.k, and any other value passes it to applovin e_2.c.
 */
package com.amazon.device.ads;

import com.applovin.impl.sdk.e_2;

public final class InterstitialControllerTask implements Runnable {
    public final int taskId;
    public final Object target;

    public InterstitialControllerTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Casting happens only at run time.
        switch (this.taskId) {
            case 0:
                DTBAdMRAIDInterstitialController.k((DTBAdMRAIDInterstitialController) this.target);
                return;
            default:
                e_2.c((e_2) this.target);
                return;
        }
    }
}
