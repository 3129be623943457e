/*
 * Defers one of three calls by taskId: 0 passes the target to DTBMetricsConfiguration.a, 1 to the
 * static applovin l.j, and any other value calls i on the target as a base d instance.
 */
package com.amazon.device.ads;

import com.vallania.sdk.base.common.d;

public final class DtbMetricsConfigurationTask implements Runnable {
    public final int taskId;
    public final Object target;

    public DtbMetricsConfigurationTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Any selector above 1 takes the default branch.
        switch (this.taskId) {
            case 0:
                DTBMetricsConfiguration.a((DTBMetricsConfiguration) this.target);
                return;
            case 1:
                com.applovin.impl.sdk.l.j((com.applovin.impl.sdk.l) this.target);
                return;
            default:
                ((d) this.target).i();
                return;
        }
    }
}
