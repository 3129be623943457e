/*
 * Declares suspendable storage for a user id: read, save and clear. Each method takes a Kotlin
 * continuation and returns either its result or the coroutine suspension marker.
 */
package com.moloco.sdk.internal.services.usertracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface UserDataStore {
    @Nullable
    Object clearUserId(@NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    @Nullable
    Object getUserId(@NotNull kotlin.coroutines.Continuation<? super String> continuation);

    @Nullable
    Object saveUserId(@NotNull String userId, @NotNull kotlin.coroutines.Continuation<? super Unit> continuation);
}
