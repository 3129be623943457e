/*
 * Defers one of four actions by taskId. Cases 0 and 3 pass the target to a static method. Case 1
 * starts player controls and passes a member and 2000 to e, and case 2 clears a VAST ad's view
 * after calling t on it.
 */
package com.amazon.device.ads;

import com.inmobi.media.ib_2;

import io.bidmachine.ads.networks.vast.a_2;
import io.bidmachine.iab.vast.activity.VastView;

public final class ViewLifecycleTask implements Runnable {
    public final int taskId;
    public final Object target;

    public ViewLifecycleTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                DtbOmSdkSessionManager.e((DtbOmSdkSessionManager) this.target);
                return;
            case 1:
                // Case 1 calls start on field l, then calls e with field u and 2000L, in that
                // order.
                com.google.android.exoplayer2.ui.x_2 controls = (com.google.android.exoplayer2.ui.x_2) this.target;
                controls.l.start();
                controls.e(controls.u, 2000L);
                return;
            case 2:
                a_2 vastAd = (a_2) this.target;
                VastView vastView = vastAd.g;
                // Case 2 calls t only when a VastView is present, and clears g in either case; a
                // second run finds g null and only sets it to null again.
                if (vastView != null) {
                    vastView.t();
                }
                vastAd.g = null;
                return;
            default:
                // Every selector above 2 passes the target to ib_2.a.
                ib_2.a((ib_2) this.target);
                return;
        }
    }
}
