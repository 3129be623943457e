/*
 * Defers one of two unrelated calls until run, so either can be handed to an executor or handler.
 * The constructor stores a selector and a target, and run casts the target to the type that
 * selector expects.
 */
package com.amazon.device.ads;

import com.adsurge.adn.managers.AdSurgeAdSdk;

public final class AdSurgeBannerTask implements Runnable {
    public final int taskId;
    public final Object target;

    public AdSurgeBannerTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Selector 0 expects a DTBAdMRAIDBannerController; any other value casts the target to
        // AdSurgeAdSdk, so a mismatched pair fails with ClassCastException only when run executes.
        switch (this.taskId) {
            case 0:
                DTBAdMRAIDBannerController.k((DTBAdMRAIDBannerController) this.target);
                return;
            default:
                ((AdSurgeAdSdk) this.target).a();
                return;
        }
    }
}
