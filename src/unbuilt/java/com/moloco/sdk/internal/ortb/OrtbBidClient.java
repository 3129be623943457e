/*
 * Declares a bid request call: a request string goes in, and a Result of either BidResponse or
 * BidResponseError comes back through a w30.e_2.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ortb.model.BidResponse;
import com.moloco.sdk.internal.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrtbBidClient {
    @Nullable
    Object requestBid(@NotNull String request, @NotNull w30.e_2<? super Result<BidResponse, BidResponseError>> continuation);
}
