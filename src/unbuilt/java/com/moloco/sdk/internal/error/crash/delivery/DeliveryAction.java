package com.moloco.sdk.internal.error.crash.delivery;

import h40.p;

/**
 * The no-op outcome listener: it ignores the outcome and the label and returns Unit.
 */
public final class DeliveryAction implements p {
    @Override // h40.p
    public final Object invoke(Object p0, Object p1) {
        return r30.i0_2.a;
    }
}
