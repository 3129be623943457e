/*
 * Declares the crash upload call: a byte payload goes to an endpoint, and a SendResult comes back
 * through a Kotlin continuation.
 */
package com.moloco.sdk.internal.error.crash.data.network;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CrashNetworkDataSource {
    @Nullable
    Object upload(@NotNull String endpoint, @NotNull byte[] payload, @NotNull kotlin.coroutines.Continuation<? super SendResult> continuation);
}
