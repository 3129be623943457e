/*
 * Tracks crash scan entries by timestamp and source: insert adds an entry and update attaches a
 * long value. Only flush suspends.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface CrashScanStore {
    @Nullable
    Object flush(@NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    void insert(long timestamp, @NotNull String source);

    void update(long timestamp, @NotNull String source, long value);
}
