package ads.firstparty

import androidx.annotation.CallSuper

/**
 * Implementations must call the super sendSignals, as required by CallSuper.
 */
internal interface SignalSender {
    /**
     * Send signals to the network.
     */
    @CallSuper
    fun sendSignals()

    /**
     * Reset signals that were sent previously.
     */
    fun resetOnce()
}
