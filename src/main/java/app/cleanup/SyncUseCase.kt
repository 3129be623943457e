package app.cleanup

/**
 * Syncs the block's records: they leave the repository, then [startSync]'s callback runs.
 */
class SyncUseCase(private val repository: BlockDataSource.Repository) {

    fun startSync(onSynced: () -> Unit) {
        repository.apps.value = BlockDataSource.Apps(emptyList())
        onSynced()
    }
}
