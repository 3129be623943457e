package com.moloco.sdk.internal.error.crash.anr;

import h40.p;

/**
 * The arguments are cast to Long and String, so a null timestampMs throws while it is unboxed.
 */
public final class AnrRecordMapper implements p {
    @Override
    public final Object invoke(Object timestampMs, Object payload) {
        return AppExitInfoAnrReporter.noOpPersistCallback(((Long) timestampMs).longValue(), (String) payload);
    }
}
