/*
 * Adapts CrashUploadRequest.configure to l by casting the single argument to m, so an argument of
 * any other type throws ClassCastException.
 */
package com.moloco.sdk.internal.error.crash.data.network;

import f20.m;

import h40.l;

public final class ResponseMapper implements l {
    @Override // h40.l
    public final Object invoke(Object p0) {
        return CrashUploadRequest.configure((m) p0);
    }
}
