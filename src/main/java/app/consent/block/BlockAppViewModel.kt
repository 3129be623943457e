/*
 * Holds the block screen's actions. Closing clears the navigator's store and ends the process;
 * syncing happens only for AGATE when the repository holds apps.
 */
package app.consent.block

import app.cleanup.BlockDataSource
import app.cleanup.SyncUseCase
import apps.hasItems
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import navigation.BlockAppNavigator
import resources.ResourceProvider

class BlockAppViewModel(
    resourceProvider: ResourceProvider,
    private val variant: Variant,
    private val state: BlockAppNavigator,
    private val dataSource: BlockDataSource,
    private val syncUseCase: SyncUseCase
) : BaseConsentViewModel<BlockAppNavigator>(state) {

    fun onInit() {
    }

    /**
     * The close button: the app ends, without the consent it was blocked with.
     */
    fun closeApp() {
        state.store.clear()
        // Nothing runs after the process is killed, so the store is cleared first.
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    fun startSync() {
        when (variant) {
            Variant.AGATE -> {
                // With no items no sync starts; otherwise the callback passed to startSync closes
                // the navigator.
                if (hasItems(dataSource.repository.apps.value.items)) {
                    syncUseCase.startSync { state.close() }
                }
            }
        }
    }
}
