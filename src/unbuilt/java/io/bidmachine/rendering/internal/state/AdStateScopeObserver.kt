/*
 * Listens to an AdStateImpl and cancels its own SupervisorJob scope when that state reports
 * Destroyed, then unregisters itself.
 */
package io.bidmachine.rendering.internal.state

import io.bidmachine.rendering.internal.BackgroundDispatchers
import io.bidmachine.rendering.internal.state.AdState.AdStateEvent
import io.bidmachine.rendering.internal.state.AdState.AdStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine scope bound to an ad state; it is cancelled once the ad state is destroyed.
 */
internal class AdStateScopeObserver(
    val adState: AdState,
    coroutineDispatchers: BackgroundDispatchers
) : CoroutineScope, AdStateListener {

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + coroutineDispatchers.dispatcherLazy.value

    init {
        // The cast throws for any other AdState; an already destroyed state never sends Destroyed
        // again, so the scope is cancelled at once.
        adState as AdStateImpl
        if (adState.destroyed.get()) cancel()
        else adState.addListener(this)
    }

    override fun onEvent(adState: AdStateImpl, event: AdStateEvent) {
        if (event != AdStateEvent.Destroyed) return
        if (this.adState != adState) return

        cancel()
        // This runs inside notifyListeners, which already holds this monitor and iterates a copy,
        // so the removal neither blocks nor disturbs that loop.
        synchronized(adState.listeners) { adState.listeners.remove(this) }
    }

}
