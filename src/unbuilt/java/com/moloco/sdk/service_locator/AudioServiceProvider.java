/*
 * On invoke, variant 0 returns ServiceLocator.AdModule.audio() and 1 returns ServiceProvider.b1().
 * Every remaining value, including negatives, returns y7_2.f().
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.y7_2;
import com.unity3d.services.core.di.ServiceProvider;

public final class AudioServiceProvider implements h40.a_2 {

    public final int variant;

    public AudioServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.AdModule.audio();
            case 1:
                return ServiceProvider.b1();
            default:
                return y7_2.f();
        }
    }
}
