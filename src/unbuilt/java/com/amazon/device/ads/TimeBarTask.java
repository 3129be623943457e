/*
 * Defers one of three static calls by taskId: 0 passes the target to DTBAdMRAIDController.c, 1 to
 * DefaultTimeBar.b, and any other value to the Vungle presenter r_2.d.
 */
package com.amazon.device.ads;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class TimeBarTask implements Runnable {
    public final int taskId;
    public final Object target;

    public TimeBarTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Each selector needs its own target type, checked only when the task runs.
        switch (this.taskId) {
            case 0:
                DTBAdMRAIDController.c((DTBAdMRAIDController) this.target);
                return;
            case 1:
                DefaultTimeBar.b((DefaultTimeBar) this.target);
                return;
            default:
                com.vungle.ads.internal.presenter.r_2.d((com.vungle.ads.internal.presenter.r_2) this.target);
                return;
        }
    }
}
