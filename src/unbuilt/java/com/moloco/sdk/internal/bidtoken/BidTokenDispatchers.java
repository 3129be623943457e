/*
 * Keeps the IO dispatcher read once from Schedulers.dispatchers() at class load; the getter
 * returns that stored value.
 */
package com.moloco.sdk.internal.bidtoken;

import com.moloco.sdk.internal.scheduling.Schedulers;

import org.jetbrains.annotations.NotNull;

import w30.h;

public final class BidTokenDispatchers {

    @NotNull
    public static final h ioDispatcher = Schedulers.dispatchers().getIo();

    public static final h getIoDispatcher() {
        return ioDispatcher;
    }
}
