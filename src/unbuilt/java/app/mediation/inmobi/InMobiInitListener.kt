/*
 * Turns the InMobi SDK's single initialization callback into separate success and failure
 * callbacks.
 */
package app.mediation.inmobi

import com.inmobi.sdk.SdkInitializationListener
import networkinit.FailureCallback
import networkinit.SuccessCallback

class InMobiInitListener(
    val onSuccess: SuccessCallback,
    val onError: FailureCallback,
) : SdkInitializationListener {
    override fun onInitializationComplete(error: Error?) {
        // A null error means initialization succeeded. Any other value is passed unchanged to the
        // failure callback.
        if (error == null) {
            onSuccess.invoke()
        } else {
            onError.invoke(error)
        }
    }
}
