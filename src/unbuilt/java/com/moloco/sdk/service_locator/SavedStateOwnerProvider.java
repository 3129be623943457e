/*
 * On invoke, variant 0 returns ServiceLocator.AdModule.savedStateOwner(). Every other variant,
 * negatives included, returns LocalSavedStateRegistryOwnerKt.a() from the Compose saved-state
 * library.
 */
package com.moloco.sdk.service_locator;

import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

public final class SavedStateOwnerProvider implements h40.a_2 {

    public final int variant;

    public SavedStateOwnerProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceLocator.AdModule.savedStateOwner();
            default:
                return LocalSavedStateRegistryOwnerKt.a();
        }
    }
}
