/*
 * Runnable with no target that runs DtbDeviceRegistration.a for selector 0 and the static p.c for
 * any other value; neither call takes arguments.
 */
package com.amazon.device.ads;

public final class DeviceRegistrationTask implements Runnable {
    public final int taskId;

    public DeviceRegistrationTask(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                DtbDeviceRegistration.a();
                return;
            default:
                com.vallania.sdk.base.common.p.c();
                return;
        }
    }
}
