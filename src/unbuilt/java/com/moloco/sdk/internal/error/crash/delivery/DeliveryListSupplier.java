package com.moloco.sdk.internal.error.crash.delivery;

/**
 * Supplies the default tunables each time it is invoked, and nothing is cached here.
 */
public final class DeliveryListSupplier implements h40.a_2 {
    @Override // h40.a_2
    public final Object invoke() {
        return SendPendingCrashReportsUseCaseImpl.defaultTunables$lambda$1();
    }
}
