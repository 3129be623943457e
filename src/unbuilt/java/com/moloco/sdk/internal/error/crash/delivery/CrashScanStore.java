package com.moloco.sdk.internal.error.crash.delivery;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r30.i0_2;

/**
 * Records are addressed by timestamp plus source, and update changes the value of one record.
 */
public interface CrashScanStore {
    @Nullable
    Object flush(@NotNull w30.e_2<? super i0_2> continuation);

    void insert(long timestamp, @NotNull String source);

    void update(long timestamp, @NotNull String source, long value);
}
