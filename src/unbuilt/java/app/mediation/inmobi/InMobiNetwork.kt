/*
 * Initializes the InMobi SDK using the network's context and configured id, always on the Android
 * main thread. On the main thread the SDK call happens immediately. From any other thread an
 * InMobiInitTask carrying the same callbacks is posted to the main looper and runs later.
 */
package app.mediation.inmobi

import android.os.Handler
import android.os.Looper
import com.lorrafen.ads.AdNetwork
import com.inmobi.sdk.InMobiSdk
import inmobiconfig.InMobiConfig
import networkinit.AdNetworkInitializer
import networkinit.FailureCallback
import networkinit.SuccessCallback
import networksettings.AdNetworkSettings
import threading.ThreadChecker
import tracking.AdTracker

class InMobiNetwork(network: AdNetwork, settings: AdNetworkSettings, tracker: AdTracker) :
    AdNetworkInitializer<InMobiConfig>(network, settings, tracker) {

    override fun initialize(onSuccess: SuccessCallback, onError: FailureCallback) {
        when {
            // Calling directly here keeps initialization synchronous when the caller is already on
            // the main thread.
            ThreadChecker.isMainThread() -> {
                InMobiSdk.init(
                    context,
                    config.id,
                    null,
                    InMobiInitListener(onSuccess, onError),
                )
            }

            else -> {
                // The post returns at once, so the callbacks fire only after the main loop runs
                // the task.
                Handler(Looper.getMainLooper()).post(
                    InMobiInitTask(this, onSuccess, onError),
                )
            }
        }
    }
}
