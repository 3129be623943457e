/*
 * Defers one of three calls by taskId: 0 passes the target to DTBInterstitialActivity.a, 1 calls
 * v(false) on a DashMediaSource, and any other value calls d on an endcard l instance.
 */
package com.amazon.device.ads;

import io.bidmachine.media3.exoplayer.dash.DashMediaSource;

public final class DtbInterstitialTask implements Runnable {
    public final int taskId;
    public final Object target;

    public DtbInterstitialTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Each branch casts the target differently, so the selector and target must be chosen
        // together when the task is built.
        switch (this.taskId) {
            case 0:
                DTBInterstitialActivity.a((DTBInterstitialActivity) this.target);
                return;
            case 1:
                ((DashMediaSource) this.target).v(false);
                return;
            default:
                ((com.vallania.sdk.flow.components.endcard.l) this.target).d();
                return;
        }
    }
}
