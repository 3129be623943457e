/*
 * Suspends for the given number of milliseconds, then asks the manager to show the rate dialog and
 * ignores whether it was shown.
 */
package rate

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

internal class ShowDialogAfterDelay(private val delayMillis: Long, private val manager: RateManager) {
    suspend operator fun invoke() {
        delay(delayMillis.toDuration(DurationUnit.MILLISECONDS))
        manager.showRateDialog()
    }
}
