/*
 * Guards signal resets so resetSignals runs at most once until resetCalled is cleared again, as
 * the senders' sendSignals do; signalsAsMap flattens buildSignals into a map.
 */
package ads.firstparty

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base utilities for [SignalSender] implementations.
 */
internal abstract class BaseSignalSender : SignalSender {

    val resetCalled = AtomicBoolean()

    final override fun resetOnce() {
        if (resetCalled.compareAndSet(false, true)) {
            resetSignals()
        }
    }

    abstract fun buildSignals(): Set<TypedKey<String, Any?>>

    abstract fun resetSignals()

    fun signalsAsMap(): Map<String, Any?> {
        return buildSignals().associate { it.key to it.value }
    }
}
