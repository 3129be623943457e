/*
 * On invoke, variant 0 returns ServiceLocator.UiModule.permissions() and 1 returns
 * ServiceProvider.U0(). Every other value returns the static field l50.t.b.
 */
package com.moloco.sdk.service_locator;

import com.unity3d.services.core.di.ServiceProvider;

public final class PermissionServiceProvider implements h40.a_2 {

    public final int variant;

    public PermissionServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.UiModule.permissions();
            case 1:
                return ServiceProvider.U0();
            default:
                return l50.t.b;
        }
    }
}
