/*
 * Receives the TikTok Business SDK init result for one controller. A failure is only logged, which
 * leaves sdkInitialized false.
 */
package tiktok

import com.tiktok.TikTokBusinessSdk
import logging.LogHolder
import request.Region
import java.util.logging.Level

class TikTokInitListener(
    val owner: TikTokBusinessController,
    val region: Region,
    val hasConsent: Boolean,
) : TikTokBusinessSdk.TTInitCallback {
    override fun fail(code: Int, message: String?) {
        val log = LogHolder.log
        if (log.isEnabled) {
            log.logger.log(Level.SEVERE, "[FIRST_PARTY_DATA] [TikTokBusiness] init failed: code=$code, message=${message.orEmpty()}")
        }
    }

    override fun success() {
        // Set before startTrackIfNeeded so that isTrackingReady can turn true. region and
        // hasConsent are the values captured at launch and are used only in the log.
        owner.sdkInitialized.set(true)
        val log = LogHolder.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "[FIRST_PARTY_DATA] [TikTokBusiness] init: region=$region, hasConsent=$hasConsent")
        }
        owner.startTrackIfNeeded()
    }
}
