/*
 * On invoke, variant 0 returns ServiceLocator.AppModule.screen(). Every other variant returns the
 * static field l50.w_2.b.
 */
package com.moloco.sdk.service_locator;

public final class ScreenServiceProvider implements h40.a_2 {

    public final int variant;

    public ScreenServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.AppModule.screen();
            default:
                return l50.w_2.b;
        }
    }
}
