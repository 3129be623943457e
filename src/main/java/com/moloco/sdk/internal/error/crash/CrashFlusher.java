/*
 * Contract for one Kotlin suspend call, in Continuation form returning Object, that flushes
 * pending crash reports.
 */
package com.moloco.sdk.internal.error.crash;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface CrashFlusher {
    @Nullable
    Object flushPendingReports(@NotNull Continuation<? super Unit> continuation);
}
