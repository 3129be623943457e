/*
 * Reacts to each true connectivity signal by checking consent again if the last request did not
 * succeed. For every upstream value it emits exactly one Boolean, which tells whether the consent
 * flow was started again.
 */
package app.consent

import java.util.logging.Level
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.await
import logging.Logs
import request.RequestResult
import request.RequestSource

internal class InternetRestoredFlow(private val upstream: TrueFilterFlow, private val manager: ConsentManagerImpl) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InternetRestoredCollector(collector, manager))
    }

    private class InternetRestoredCollector(private val downstream: FlowCollector<Boolean>, private val manager: ConsentManagerImpl) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // Emits whether the consent flow was started again after the request
            val shouldEmit = when (manager.requestManager.state.value) {
                is RequestResult.RequestSuccessful -> false
                else -> {
                    val log = Logs.consent
                    if (log.enabled) {
                        log.logger.log(Level.FINE, "[ConsentManager] Internet connection restored. Check if need to block")
                    }
                    // Suspends until the Rx request source yields its result.
                    val result = manager.requestManager.requestFlow().await()
                    // The consent flow restarts only for a successful result whose source is the
                    // server. A failure, or success from any other source, emits false.
                    if (result.isSuccess && manager.requestManager.source() == RequestSource.SERVER) {
                        manager.startConsentFlow(result, false)
                        true
                    } else {
                        false
                    }
                }
            }
            downstream.emit(shouldEmit)
        }
    }
}
