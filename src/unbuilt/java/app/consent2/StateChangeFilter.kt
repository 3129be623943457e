/*
 * Returns true only for equal states while shouldSync is false; a pending force sync makes it
 * false.
 */
package app.consent2

import sync.SyncState

class StateChangeFilter(
    val controller: ConsentSyncController
) : (SyncState, SyncState) -> Boolean {

    override fun invoke(old: SyncState, new: SyncState): Boolean {
        return old == new && !(controller.settings.shouldSync.get() as Boolean)
    }
}
