/*
 * Variant 0 returns ServiceLocator.ServicesModule.recorderFactory(). Any other variant constructs
 * a new ap.l, a distinct instance on every invoke.
 */
package com.moloco.sdk.service_locator;

public final class RecorderFactory implements h40.a_2 {

    public final int variant;

    public RecorderFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.ServicesModule.recorderFactory();
            default:
                return new ap.l();
        }
    }
}
