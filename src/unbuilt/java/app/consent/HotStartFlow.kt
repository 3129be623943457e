/*
 * Turns each upstream Int signal into a hot-start consent check, ignoring the value itself. For
 * each signal it forces cleanup, reports a hot launch to the launch window and waits for the block
 * check. It then saves the region from a successful response and emits the manager's resulting
 * flow result.
 */
package app.consent

import app.cleanup.CleanupOptions
import java.util.logging.Level
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logs
import request.RequestResponse
import scopes.CoroutineScopes

internal class HotStartFlow(private val upstream: Flow<Int>, private val manager: ConsentManagerImpl) : Flow<ConsentFlowResult> {

    override suspend fun collect(collector: FlowCollector<ConsentFlowResult>) {
        upstream.collect(HotStartCollector(collector, manager))
    }

    private class HotStartCollector(private val downstream: FlowCollector<ConsentFlowResult>, private val manager: ConsentManagerImpl) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            manager.launchWindow.also { window ->
                val log = Logs.consent
                if (log.enabled) {
                    log.logger.log(
                        Level.FINE,
                        "[ConsentManager][start_check][HOT] check if need to show consent or block on hot start"
                    )
                }

                manager.cleanup.execute(CleanupOptions.Forced(true))
                window.dispatch(LaunchWindowFeature.Event.HotLaunch)

                // coroutineScope suspends until the block check completes, so the steps below see
                // its response. That response may be null.
                val response = coroutineScope {
                    checkBlock(manager)
                        .await(window, tag = null)
                }
                // Request processing runs in the IO scope and is not awaited. It may still be
                // running when the result is emitted, and it is not cancelled with this collector.
                CoroutineScopes.ioScope.launch {
                    processRequest(manager, response)
                }

                when(val value = response?.getOrNull()) {
                    is RequestResponse -> manager.regionStore.save(value.region)
                    else -> {}
                }

                // The result is published through the manager before it is emitted downstream.
                manager.flowResult().also {
                    manager.flowResultPublisher.publish(it)
                    downstream.emit(it)
                }
            }
        }
    }
}
