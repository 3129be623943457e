/*
 * Contract for turning a key string into a Result typed over BidTokenResult and TokenError,
 * delivered through the continuation argument.
 */
package com.moloco.sdk.internal.bidtoken;

import com.moloco.sdk.internal.Result;
import com.moloco.sdk.internal.TokenError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import w30.e_2;

public interface BidTokenGenerator {
    @Nullable
    Object generateToken(@NotNull String key, @NotNull e_2<? super Result<BidTokenResult, TokenError>> continuation);
}
