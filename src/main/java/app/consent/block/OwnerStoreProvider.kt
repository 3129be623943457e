/*
 * Resolves the lazy owner only when invoked and returns that owner's view model store.
 */
package app.consent.block

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(
    private val ownerProvider: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProvider.value.viewModelStore
}
