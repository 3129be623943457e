package com.moloco.sdk.internal.services.usertracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r30.i0_2;

/**
 * All three operations finish through the continuation parameter, and getUserId yields a String.
 */
public interface UserDataStore {
    @Nullable
    Object clearUserId(@NotNull w30.e_2<? super i0_2> continuation);

    @Nullable
    Object getUserId(@NotNull w30.e_2<? super String> continuation);

    @Nullable
    Object saveUserId(@NotNull String userId, @NotNull w30.e_2<? super i0_2> continuation);
}
