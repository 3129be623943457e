/*
 * Starts the Pangle SDK with the configured app id, or reports success at once when the SDK
 * already reports a finished init. PA consent is applied only for valid values and the decision is
 * logged. The SDK's result reaches the caller through PagInitListener.
 */
package tiktok

import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.fragmentation.TikTokFragment
import app.pangle.PangleConfig
import initializer.AdNetworkInitializer
import initializer.FailureCallback
import initializer.SuccessCallback
import networkconfig.AdNetworkConfig
import loading.LoadCallbacks
import logging.LogRegistry
import java.util.logging.Level

/**
 * AdNetworkInitializer for Pangle ad network.
 */
class PangleInitializer(
    network: AdNetwork,
    config: AdNetworkConfig,
    loadCallbacks: LoadCallbacks,
) : AdNetworkInitializer<PangleConfig>(
    network,
    config,
    loadCallbacks,
) {

    override fun initialize(successCallback: SuccessCallback, failureCallback: FailureCallback) {
        // Skips a second init, and the caller gets success synchronously.
        if (PAGSdk.isInitSuccess()) {
            successCallback.invoke()
        } else {
            val pagConfig = PAGConfig.Builder()
                .appId(config.appId)
                .apply {
                    val consent = TikTokFragment.paConsent
                    // Only 0 and 1 are passed on to the SDK
                    if (consent != null && (consent == 1 || consent == 0)) {
                        setPAConsent(consent)
                    }
                    // The raw value is logged even when it was not applied, so values such as 2 or
                    // null also appear.
                    val log = LogRegistry.log
                    if (log.isEnabled) {
                        log.logger.log(Level.FINE, "$network INIT setPAConsent (if 0 or 1) ($consent)")
                    }
                }
                .build()

            // context comes from the base initializer, and both callbacks fire later from the SDK
            // listener.
            PAGSdk.init(context, pagConfig, PagInitListener(successCallback, failureCallback))
        }
    }
}
