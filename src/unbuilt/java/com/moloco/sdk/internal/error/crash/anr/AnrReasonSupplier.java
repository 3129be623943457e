/*
 * Implements the no-argument a_2 interface with one invoke that returns a value read from
 * CrashReportingTunables.
 */
package com.moloco.sdk.internal.error.crash.anr;

import com.moloco.sdk.internal.error.crash.CrashReportingTunables;

import h40.a_2;

/**
 * Each call returns CrashReportingTunables.DEFAULT, AppExitInfoAnrReporter's default tunables.
 */
public final class AnrReasonSupplier implements a_2 {
    @Override
    public final Object invoke() {
        // Reads DEFAULT through the Kotlin companion getter on every call.
        return CrashReportingTunables.Companion.getDEFAULT();
    }
}
