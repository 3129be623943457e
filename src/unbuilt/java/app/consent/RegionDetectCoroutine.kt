/*
 * When the region mode is MANUAL, logs and starts region detection, passing each detected result
 * to the manager.
 */
package app.consent

import app.log.ConsentLog
import java.util.logging.Level
import request.RegionMode

internal class RegionDetectCoroutine(
    val manager: ConsentManagerImpl
) {
    suspend operator fun invoke(connected: Boolean) {
        val regionMode = manager.regionDetector
        // Identity check: any mode other than MANUAL returns without detecting.
        if (regionMode.mode() !== RegionMode.MANUAL) return

        val level = Level.FINE
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(level, "[ConsentManager] Internet connection restored. Detect region")
        }
        regionMode.detect().subscribe { manager.onRegionDetected(it) }
    }
}
