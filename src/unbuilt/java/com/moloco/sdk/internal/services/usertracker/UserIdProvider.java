package com.moloco.sdk.internal.services.usertracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r30.i0_2;

/**
 * There is no save operation here; UserDataStore adds saveUserId.
 */
public interface UserIdProvider {
    @Nullable
    Object clearUserId(@NotNull w30.e_2<? super i0_2> continuation);

    @Nullable
    Object getUserId(@NotNull w30.e_2<? super String> continuation);
}
