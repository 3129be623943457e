/*
 * Wraps one of two deferred calls, chosen by taskId, as a Runnable that carries a target and one
 * argument, both cast only when run executes.
 */
package com.amazon.device.ads;

import com.google.android.gms.ads.AdValue;

import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2;
import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.k;

public final class AdValueTask implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object argument;

    public AdValueTask(int i, Object obj, Object obj2) {
        this.taskId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // Selector 0 hands a String to DTBAdMRAIDController.b along with the controller. Any other
        // value treats the target as a c_2.b_2 listener and passes k.b applied to the AdValue
        // argument to h on that listener's field a.
        switch (this.taskId) {
            case 0:
                DTBAdMRAIDController.b((DTBAdMRAIDController) this.target, (String) this.argument);
                return;
            default:
                c_2.b_2 listener = (c_2.b_2) this.target;
                listener.a.h(k.b((AdValue) this.argument));
                return;
        }
    }
}
