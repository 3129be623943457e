/*
 * Kind 0 returns EncryptionService.createCipher(), and any other kind returns a2_2.a(d0_2.b). The
 * kind is set at construction and checked on every invoke.
 */
package com.moloco.sdk.internal.services.encryption;

import s30.d0_2;

import v40.a2_2;

public final class EncryptionSupplierB implements h40.a_2 {
    public final int kind;

    public EncryptionSupplierB(int kind) {
        this.kind = kind;
    }

    @Override // h40.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EncryptionService.createCipher();
            default:
                return a2_2.a(d0_2.b);
        }
    }
}
