package app.consent.block

import app.cleanup.BlockDataSource
import app.cleanup.SyncUseCase
import apps.hasItems
import base.BaseViewModel
import navigation.BlockAppNavigator
import resources.ResourceProvider

class BlockAppViewModel(
    resourceProvider: ResourceProvider,
    private val variant: Variant,
    private val state: BlockAppNavigator,
    private val dataSource: BlockDataSource,
    private val syncUseCase: SyncUseCase
) : BaseViewModel<BlockAppNavigator>(state) {

    override fun onInit() {
    }

    fun startSync() {
        // Only AGATE syncs, and only when the repository currently holds items; the completion
        // callback calls close on the navigator.
        when (variant) {
            Variant.AGATE -> {
                if (hasItems(dataSource.repository.apps.value.items)) {
                    syncUseCase.startSync { state.close() }
                }
            }
        }
    }
}
