/*
 * Runnable that defers one of two static calls picked by taskId: selector 0 hands the target to
 * DTBAdMRAIDBannerController.j, and any other value hands it to SmaatoRewardedAdapter.b.
 */
package com.amazon.device.ads;

import com.ironsource.adapters.smaato.rewarded.SmaatoRewardedAdapter;

public final class BannerControllerTask implements Runnable {
    public final int taskId;
    public final Object target;

    public BannerControllerTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target is cast only here, so it must be the type matching the selector given to the
        // constructor, or run throws ClassCastException.
        switch (this.taskId) {
            case 0:
                DTBAdMRAIDBannerController.j((DTBAdMRAIDBannerController) this.target);
                return;
            default:
                SmaatoRewardedAdapter.b((SmaatoRewardedAdapter) this.target);
                return;
        }
    }
}
