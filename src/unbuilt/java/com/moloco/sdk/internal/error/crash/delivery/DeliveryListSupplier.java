/*
 * Returns CrashReportingTunables.Companion.getDEFAULT() on each invoke, takes no input and keeps
 * no state of its own.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import com.moloco.sdk.internal.error.crash.CrashReportingTunables;

public final class DeliveryListSupplier implements h40.a_2 {
    @Override // h40.a_2
    public final Object invoke() {
        return CrashReportingTunables.Companion.getDEFAULT();
    }
}
