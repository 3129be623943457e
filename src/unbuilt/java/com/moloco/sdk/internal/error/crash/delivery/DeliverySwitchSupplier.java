/*
 * One supplier class covers two call sites, chosen by kind. Kind 0 returns the result of the
 * isEnabled lambda from the pending-crash use case, and any other kind returns v6_2.b().
 */
package com.moloco.sdk.internal.error.crash.delivery;

import com.chartboost.sdk.impl.v6_2;

public final class DeliverySwitchSupplier implements h40.a_2 {
    public final int kind;

    public DeliverySwitchSupplier(int kind) {
        this.kind = kind;
    }

    @Override // h40.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SendPendingCrashReportsUseCaseImpl.isEnabled$lambda$0();
            default:
                return v6_2.b();
        }
    }
}
