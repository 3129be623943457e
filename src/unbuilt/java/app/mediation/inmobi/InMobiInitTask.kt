/*
 * Runnable that performs the same InMobi SDK initialization as InMobiNetwork, for posting to the
 * main looper.
 */
package app.mediation.inmobi

import com.inmobi.sdk.InMobiSdk
import networkinit.FailureCallback
import networkinit.SuccessCallback

class InMobiInitTask(
    val network: InMobiNetwork,
    val onSuccess: SuccessCallback,
    val onError: FailureCallback,
) : Runnable {
    override fun run() {
        InMobiSdk.init(
            network.context,
            network.config.id,
            null,
            InMobiInitListener(onSuccess, onError),
        )
    }
}
