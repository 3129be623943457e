/*
 * Lets callers read or clear a user id through Kotlin continuation-passing methods. It has no save
 * operation.
 */
package com.moloco.sdk.internal.services.usertracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface UserIdProvider {
    @Nullable
    Object clearUserId(@NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    @Nullable
    Object getUserId(@NotNull kotlin.coroutines.Continuation<? super String> continuation);
}
