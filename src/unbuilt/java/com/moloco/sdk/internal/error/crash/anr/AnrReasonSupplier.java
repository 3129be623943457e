package com.moloco.sdk.internal.error.crash.anr;

import h40.a_2;

/**
 * Each call returns AppExitInfoAnrReporter.defaultTunables().
 */
public final class AnrReasonSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return AppExitInfoAnrReporter.defaultTunables();
    }
}
