/*
 * Zero-argument supplier; each invoke returns CrashReportRepositoryImpl.createRepository().
 */
package com.moloco.sdk.internal.error.crash.data;

import h40.a_2;

public final class CrashRepositoryProvider implements a_2 {
    @Override
    public final Object invoke() {
        return CrashReportRepositoryImpl.createRepository();
    }
}
