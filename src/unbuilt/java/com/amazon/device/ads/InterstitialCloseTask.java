/*
 * Defers one of two static calls by taskId: selector 0 passes the target to
 * DTBAdMRAIDInterstitialController.f, and any other value passes it to StyledPlayerControlView.a.
 */
package com.amazon.device.ads;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class InterstitialCloseTask implements Runnable {
    public final int taskId;
    public final Object target;

    public InterstitialCloseTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target type is fixed by the selector, so a selector other than 0 needs a
        // StyledPlayerControlView.
        switch (this.taskId) {
            case 0:
                DTBAdMRAIDInterstitialController.f((DTBAdMRAIDInterstitialController) this.target);
                return;
            default:
                StyledPlayerControlView.a((StyledPlayerControlView) this.target);
                return;
        }
    }
}
