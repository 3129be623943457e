/*
 * Kind 0 returns EncryptionService.createKeyStore(), and any other kind returns d2_2.h(). The kind
 * is set at construction and checked on every invoke.
 */
package com.moloco.sdk.internal.services.encryption;

import com.chartboost.sdk.impl.d2_2;

public final class EncryptionSupplierA implements h40.a_2 {
    public final int kind;

    public EncryptionSupplierA(int kind) {
        this.kind = kind;
    }

    @Override // h40.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EncryptionService.createKeyStore();
            default:
                return d2_2.h();
        }
    }
}
