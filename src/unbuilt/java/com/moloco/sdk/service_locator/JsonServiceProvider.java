/*
 * Variant 0 returns ServiceLocator.InfrastructureModule.json(). Any other variant constructs a new
 * fk.b_2, so each such invoke yields a distinct instance.
 */
package com.moloco.sdk.service_locator;

public final class JsonServiceProvider implements h40.a_2 {

    public final int variant;

    public JsonServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.InfrastructureModule.json();
            default:
                return new fk.b_2();
        }
    }
}
