/*
 * Variant 0 returns ServiceLocator.ServicesModule.config(). Other variants return sm.a_2.o.a()
 * cast to sm.a_2, which throws ClassCastException on another type.
 */
package com.moloco.sdk.service_locator;

public final class ConfigServiceProvider implements h40.a_2 {

    public final int variant;

    public ConfigServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.ServicesModule.config();
            default:
                return (sm.a_2) sm.a_2.o.a();
        }
    }
}
