/*
 * On invoke, variant 0 returns ServiceLocator.ServicesModule.imageService() and 1 returns
 * ServiceProvider.o0(). Every other value, including negatives, returns G0.b().
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.G0;
import com.unity3d.services.core.di.ServiceProvider;

public final class ImageServiceProvider implements h40.a_2 {

    public final int variant;

    public ImageServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.ServicesModule.imageService();
            case 1:
                return ServiceProvider.o0();
            default:
                return G0.b();
        }
    }
}
