/*
 * Builds BlockAppViewModel from the five dependencies it holds, passing initialState in as the
 * view model's navigator, and rejects any other requested class.
 */
package app.consent.block

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cleanup.BlockDataSource
import app.cleanup.SyncUseCase
import navigation.BlockAppNavigator
import resources.ResourceProvider

class BlockAppViewModelFactory(
    private val resourceProvider: ResourceProvider,
    private val variant: Variant,
    private val initialState: BlockAppNavigator,
    private val dataSource: BlockDataSource,
    private val useCase: SyncUseCase
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, which still gets a
        // BlockAppViewModel.
        if (modelClass.isAssignableFrom(BlockAppViewModel::class.java)) {
            return BlockAppViewModel(
                resourceProvider = resourceProvider,
                variant = variant,
                state = initialState,
                dataSource = dataSource,
                syncUseCase = useCase
            ) as T
        }
        // Reached for any unrelated class, for example another screen's view model.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
