/*
 * Singleton with two constant String tags, one for the init-scan delivery switch and one for the
 * WM delivery switch; it holds no mutable state.
 */
package com.moloco.sdk.internal.error.crash;


import org.jetbrains.annotations.NotNull;

public final class CrashReportingFlags {

    @NotNull
    public static final CrashReportingFlags INSTANCE = new CrashReportingFlags();

    @NotNull
    public static final String initScanDeliveryDisabledTag = "CrashReportingInitScanDeliveryDisabled";

    @NotNull
    public static final String wmDeliveryDisabledTag = "CrashReportingWmDeliveryDisabled";
    public static final int $stable = 0;
}
