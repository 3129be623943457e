/*
 * Contract for crash-report scheduling: start suspends with a CrashConfig, and recordThrowable
 * accepts a non-null Throwable. A last report id is stored as non-null but may read back as null.
 */
package com.moloco.sdk.internal.error.crash;

import com.moloco.sdk.internal.configs.CrashConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface CrashReportScheduler {
    @Nullable
    String getLastReportId();

    void recordThrowable(@NotNull Throwable throwable);

    void setLastReportId(@NotNull String reportId);

    @Nullable
    Object start(@NotNull CrashConfig crashConfig, @NotNull Continuation<? super Unit> continuation);
}
