/*
 * Defers one of three calls chosen by taskId: 0 goes to DTBAdMRAIDController.a, 1 to the static
 * r_2.e, and any other value calls a on the target as an IComponent.ComponentCallback.
 */
package com.amazon.device.ads;

import com.vallania.sdk.flow.components.IComponent;

public final class ControllerCallbackTask implements Runnable {
    public final int taskId;
    public final Object target;

    public ControllerCallbackTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                DTBAdMRAIDController.a((DTBAdMRAIDController) this.target);
                return;
            case 1:
                com.vungle.ads.internal.presenter.r_2.e((com.vungle.ads.internal.presenter.r_2) this.target);
                return;
            // Every selector above 1 lands here, so a value such as 7 behaves exactly like 2.
            default:
                ((IComponent.ComponentCallback) this.target).a();
                return;
        }
    }
}
