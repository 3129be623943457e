/*
 * Defers one of two calls by taskId: selector 0 passes the target to DTBAdRequest.c, and any other
 * value calls x on the target as a DashMediaSource.
 */
package com.amazon.device.ads;

import io.bidmachine.media3.exoplayer.dash.DashMediaSource;

public final class DtbAdRequestTask implements Runnable {
    public final int taskId;
    public final Object target;

    public DtbAdRequestTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target is cast here, not in the constructor, so a wrong pairing surfaces only when
        // the task runs.
        switch (this.taskId) {
            case 0:
                DTBAdRequest.c((DTBAdRequest) this.target);
                return;
            default:
                ((DashMediaSource) this.target).x();
                return;
        }
    }
}
