package com.moloco.sdk.internal.error.crash.delivery;

import h40.p;

/**
 * Delegates to the no-op listener. It expects an outcome and then a String, otherwise it throws
 * ClassCastException.
 */
public final class DeliveryAction implements p {
    @Override // h40.p
    public final Object invoke(Object p0, Object p1) {
        return SendPendingCrashReportsUseCaseImpl.noOpOutcomeListener$lambda$2((CrashReportDeliveryOutcome) p0, (String) p1);
    }
}
