/*
 * Suspends until the manager's initJob completes, then emits either the live adShowDelay state
 * flow when the config delays ads, or a single state with all three delays set to None.
 */
package com.lorrafen.ads

import delay.AdShowDelay
import delay.AdShowDelayState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class AdShowDelayFlowCollector(
    private val collector: FlowCollector<AdShowDelayState>,
    private val manager: AdsManager,
) {

    suspend fun run() {
        manager.initJob.join()
        if (AdsManager.isAdShowDelayed(manager.currentConfig())) {
            collector.emitAll(manager.adsManagerComponent.adShowDelay.stateFlow)
        } else {
            collector.emit(AdShowDelayState(AdShowDelay.None, AdShowDelay.None, AdShowDelay.None))
        }
    }
}
