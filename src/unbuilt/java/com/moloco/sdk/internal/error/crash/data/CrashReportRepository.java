/*
 * Contract for stored crash reports: saveReport records a report with its app version, reporting
 * URL and timestamp, and returns a nullable Long. The other calls read one report or the reports
 * for a given current time, count an attempt, set a not-before time, or delete by id.
 */
package com.moloco.sdk.internal.error.crash.data;

import com.moloco.sdk.internal.error.crash.model.CrashEventData;
import com.moloco.sdk.internal.error.crash.model.CrashReport;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r30.i0_2;

import w30.e_2;

public interface CrashReportRepository {

    int maxRetryCount = 20;
    int batchSize = 10;
    // 10 days
    long retentionMs = 864000000L;

    @NotNull
    public static final Companion defaults = Companion.$$INSTANCE;

    /**
     * Repeats the interface's three limits with identical values; 864000000 ms is 864000 s, which
     * is 10 × 86400 s. The two sets must change together or they will disagree.
     */
    public final class Companion {

        @NotNull
        public static final Companion $$INSTANCE = new Companion();
        // 10 days
        public static final long retentionMs = 864000000;
        public static final int maxRetryCount = 20;
        public static final int batchSize = 10;
    }

    @Nullable
    Object deleteReport(long id, @NotNull e_2<? super i0_2> continuation);

    @Nullable
    Object getReport(long id, @NotNull e_2<? super CrashEventData> continuation);

    @Nullable
    Object getReports(long nowMs, @NotNull e_2<? super List<CrashEventData>> continuation);

    @Nullable
    Object markAttempted(long id, @NotNull e_2<? super i0_2> continuation);

    @Nullable
    Long saveReport(@NotNull CrashReport crashReport, @NotNull String appVersion, @NotNull String reportingUrl, long timestampMs);

    @Nullable
    Object scheduleRetry(long id, long notBeforeMs, @NotNull e_2<? super i0_2> continuation);
}
