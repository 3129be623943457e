/*
 * Declares two waits used around SDK initialization: a plain delay of some milliseconds, and a
 * delay that also receives the SdkInitError before it.
 */
package com.moloco.sdk.internal.services.init;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r30.i0_2;

public interface InitDelayer {
    @Nullable
    Object delay(long delayMillis, @NotNull w30.e_2<? super i0_2> continuation);

    @Nullable
    Object delayAfterError(@NotNull SdkInitError error, long delayMillis, @NotNull w30.e_2<? super i0_2> continuation);
}
