package com.moloco.sdk.service_locator;

/**
 * Each invoke delegates to ServiceLocator.StorageModule.storage() and returns its result.
 */
public final class StorageServiceProvider implements h40.a_2 {

    @Override
    public final Object invoke() {
        return ServiceLocator.StorageModule.storage();
    }
}
