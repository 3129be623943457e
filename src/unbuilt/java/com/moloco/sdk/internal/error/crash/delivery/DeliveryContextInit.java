/*
 * Adapts createDeliveryImpl to l: invoke casts its argument to Context, so a non-Context argument
 * throws ClassCastException.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import android.content.Context;

import h40.l;

public final class DeliveryContextInit implements l {
    @Override // h40.l
    public final Object invoke(Object p0) {
        return CrashReportDeliveryProvider.createDeliveryImpl((Context) p0);
    }
}
