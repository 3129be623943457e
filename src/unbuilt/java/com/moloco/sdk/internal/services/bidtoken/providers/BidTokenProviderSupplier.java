/*
 * Defers the ILRD service lookup: each invoke calls resolveIlrdTracker$lambda$0, which reads the
 * service from ServiceLocator.
 */
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class BidTokenProviderSupplier implements h40.a_2 {
    @Override // h40.a_2
    public final Object invoke() {
        return BidTokenProviderModule.BidTokenProviderFactory.resolveIlrdTracker$lambda$0();
    }
}
