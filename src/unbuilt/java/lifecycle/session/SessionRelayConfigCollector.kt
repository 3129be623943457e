/*
 * Applies a new relay config to the tracker and sets its session timeout to a tenth of the config
 * timeout, e.g. 600_000 ms becomes 60_000 ms.
 */
package lifecycle.session

import java.util.logging.Level

class SessionRelayConfigCollector internal constructor(
    private val tracker: SessionRelayTracker
) {
    internal suspend fun onConfig(newConfig: SessionRelayConfig) =
        tracker.run {
            config = newConfig
            sessionTimeoutMs = (newConfig.timeoutMs * 0.1).toLong()
            appTimer.register(this)
            logger.log(Level.FINE) {
                "[SessionRelay] config received. " +
                        "Enabled: ${config.timeoutMs != 0L}, config: $newConfig"
            }
        }
}
