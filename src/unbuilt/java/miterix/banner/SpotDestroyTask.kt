/*
 * Main-thread task that destroys the spot only if the shared flag is still set when it runs.
 */
package miterix.banner

import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import java.util.concurrent.atomic.AtomicBoolean

internal class SpotDestroyTask(
    val cancelled: AtomicBoolean,
    val spot: InneractiveAdSpot
) : Runnable {
    override fun run() {
        if (cancelled.get()) {
            spot.destroy()
        }
    }
}
