/*
 * Returns EncryptionService.createKeyGenerator() on every invoke, with no state and no branching.
 */
package com.moloco.sdk.internal.services.encryption;

public final class EncryptionSupplierC implements h40.a_2 {
    @Override // h40.a_2
    public final Object invoke() {
        return EncryptionService.createKeyGenerator();
    }
}
