/*
 * Declares storage for crash delivery outcomes through Kotlin continuations. insertCrash records
 * one crash by timestamp and source and returns its outcome. loadCrashes returns a list of
 * outcomes for a source.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CrashRepository {

    /**
     * Both tag strings are repeated with the same values in Defaults, so keep the two copies equal
     * whenever either one changes.
     */
    @NotNull
    public static final String WORKER_TAG = "workmanager";
    @NotNull
    public static final String SCAN_TAG = "app_start_scan";
    @NotNull
    public static final Defaults DEFAULTS = Defaults.INSTANCE;

    @Nullable
    Object insertCrash(long timestamp, @NotNull String source, @NotNull kotlin.coroutines.Continuation<? super CrashReportDeliveryOutcome> continuation);

    @Nullable
    Object loadCrashes(@NotNull String source, @NotNull kotlin.coroutines.Continuation<? super List<? extends CrashReportDeliveryOutcome>> continuation);

    public final class Defaults {

        @NotNull
        public static final String WORKER_TAG = "workmanager";
        @NotNull
        public static final String SCAN_TAG = "app_start_scan";
        public static final Defaults INSTANCE = new Defaults();
    }
}
