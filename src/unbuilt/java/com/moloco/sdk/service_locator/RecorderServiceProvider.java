/*
 * Variant 0 returns ServiceLocator.ServicesModule.recorder(). Others cast hd.a_2.g.a() to hd.h,
 * then to hd.m, and either cast can throw ClassCastException.
 */
package com.moloco.sdk.service_locator;

public final class RecorderServiceProvider implements h40.a_2 {

    public final int variant;

    public RecorderServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.ServicesModule.recorder();
            default:
                return (hd.m) (hd.h) hd.a_2.g.a();
        }
    }
}
