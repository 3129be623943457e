package com.moloco.sdk.internal.error.crash;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r30.i0_2;

import w30.e_2;

/**
 * Implementations signal completion of the flush through continuation.
 */
public interface CrashFlusher {
    @Nullable
    Object flushPendingReports(@NotNull e_2<? super i0_2> continuation);
}
