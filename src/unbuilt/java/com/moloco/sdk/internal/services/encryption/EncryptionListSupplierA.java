/*
 * Kind 0 returns EncryptionService.createKeyFactory(). Any other kind returns a new empty
 * ArrayList on each call, so no two callers share that list.
 */
package com.moloco.sdk.internal.services.encryption;

import java.util.ArrayList;

public final class EncryptionListSupplierA implements h40.a_2 {
    public final int kind;

    public EncryptionListSupplierA(int kind) {
        this.kind = kind;
    }

    @Override // h40.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EncryptionService.createKeyFactory();
            default:
                return new ArrayList<>();
        }
    }
}
