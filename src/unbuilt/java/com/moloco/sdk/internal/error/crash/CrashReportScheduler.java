package com.moloco.sdk.internal.error.crash;

import com.moloco.sdk.internal.configs.CrashConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r30.i0_2;

import w30.e_2;

/**
 * The last report id is nullable and is read and written through the getter and setter.
 */
public interface CrashReportScheduler {
    @Nullable
    String getLastReportId();

    void recordThrowable(@NotNull Throwable throwable);

    void setLastReportId(@NotNull String reportId);

    /**
     * Implementations take crashConfig and signal completion through continuation.
     */
    @Nullable
    Object start(@NotNull CrashConfig crashConfig, @NotNull e_2<? super i0_2> continuation);
}
