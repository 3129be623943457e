/*
 * Exposes an OrtbBidClient through a static delegate built from OrtbClientSupplier(0). getClient
 * and provideClient both read that delegate's value.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.InternalServices;

import org.jetbrains.annotations.NotNull;

import r30.l;
import r30.m;

public final class OrtbModule {

    @NotNull
    public static final l lazyClient$delegate = m.b(new OrtbClientSupplier(0));

    /**
     * Builds a new client around InternalServices.get() on every call. getClient, in contrast,
     * goes through the delegate.
     */
    public static final OrtbBidClientImpl createBidClient$lambda$1() {
        return new OrtbBidClientImpl(InternalServices.get());
    }

    @NotNull
    public static final OrtbBidClient getClient() {
        return provideClient();
    }

    public static final OrtbBidClient provideClient() {
        return (OrtbBidClient) lazyClient$delegate.getValue();
    }
}
