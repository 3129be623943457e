/*
 * Variant 0 returns ServiceLocator.ServicesModule.metrics(). Others return zm.b_2.j.a() cast to
 * zm.c_2, which throws ClassCastException on another type.
 */
package com.moloco.sdk.service_locator;

public final class MetricsServiceProvider implements h40.a_2 {

    public final int variant;

    public MetricsServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.ServicesModule.metrics();
            default:
                return (zm.c_2) zm.b_2.j.a();
        }
    }
}
