/*
 * Runs SDK initialization from an app key, optional mediation info and a metrics recorder,
 * producing a Result holding an init response or an SdkInitError.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.Init;
import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.internal.Result;
import com.moloco.sdk.publisher.MediationInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SdkInitializer {
    /**
     * Timeout of 3000 ms, that is 3 seconds. The companion repeats the same value, so both
     * constants must change together.
     */
    long DEFAULT_TIMEOUT_MS = 3000L;
    @NotNull
    SdkInitializer.Companion COMPANION = SdkInitializer.Companion.INSTANCE;

    public static final class Companion {
        public static final long DEFAULT_TIMEOUT_MS = 3000L;
        public static final Companion INSTANCE = new Companion();
    }

    @Nullable
    Object initialize(@NotNull String appKey, @Nullable MediationInfo mediationInfo, @NotNull MetricsRecorder metricsRecorder, @NotNull w30.e_2<? super Result<Init.SDKInitResponse, SdkInitError>> continuation);
}
