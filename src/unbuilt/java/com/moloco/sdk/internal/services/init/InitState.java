/*
 * Holds SDK initialization state. initialize takes an app key and mediation info and yields a
 * Result of either an init response or an SdkInitError.
 */
package com.moloco.sdk.internal.services.init;

import androidx.annotation.VisibleForTesting;

import com.moloco.sdk.Init;
import com.moloco.sdk.internal.Result;
import com.moloco.sdk.publisher.MediationInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r30.i0_2;

public interface InitState {
    /**
     * otherwise = 5 is VisibleForTesting.NONE, so only tests should call reset.
     */
    @VisibleForTesting(otherwise = 5)
    @Nullable
    Object reset(@NotNull w30.e_2<? super i0_2> continuation);

    @Nullable
    Object initialize(@NotNull String appKey, @NotNull MediationInfo mediationInfo, @NotNull w30.e_2<? super Result<Init.SDKInitResponse, SdkInitError>> continuation);

    /**
     * May return null, so callers must check before use.
     */
    @Nullable
    Init.SDKInitResponse getInitResponse();
}
