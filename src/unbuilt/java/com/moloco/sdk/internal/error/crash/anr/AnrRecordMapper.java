package com.moloco.sdk.internal.error.crash.anr;

import h40.p;

/**
 * AppExitInfoAnrReporter's default onPersisted: it ignores both arguments and returns Unit.
 */
public final class AnrRecordMapper implements p {
    @Override
    public final Object invoke(Object timestampMs, Object payload) {
        return r30.i0_2.a;
    }
}
