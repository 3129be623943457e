/*
 * Describes the Pangle ad network's settings: app credentials plus one AdUnitConfig per ad format
 * for each of the pre-bid and post-bid stages. isEnabled picks the unit that matches a stage and
 * format and defers to that unit's own isEnabled(), while adNetwork always reports
 * AdNetwork.TikTok.
 */
package app.pangle

import adconfig.AdConfig
import adconfig.AdNetworkConfig
import adunit.AdUnitConfig
import com.lorrafen.ads.AdFormat
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.BidStage

internal interface PangleConfig : AdConfig, AdNetworkConfig {

    val appId: String
    val ttAppId: String
    val appSecret: String

    val preBidBannerConfig: AdUnitConfig
    val preBidInterstitialConfig: AdUnitConfig
    val preBidRewardedConfig: AdUnitConfig
    val postBidBannerConfig: AdUnitConfig
    val postBidInterstitialConfig: AdUnitConfig
    val postBidRewardedConfig: AdUnitConfig

    override val adNetwork: AdNetwork
        get() = AdNetwork.TikTok

    override fun isEnabled(format: AdFormat, stage: BidStage): Boolean {
        // Only PreBid and PostBid have units, so any other BidStage reports false for every
        // format.
        return when (stage) {
            BidStage.PreBid -> {
                // The when has no else, so these three branches must cover every AdFormat.
                when (format) {
                    AdFormat.Banner -> preBidBannerConfig.isEnabled()
                    AdFormat.Interstitial -> preBidInterstitialConfig.isEnabled()
                    AdFormat.Rewarded -> preBidRewardedConfig.isEnabled()
                }
            }

            BidStage.PostBid -> {
                when (format) {
                    AdFormat.Banner -> postBidBannerConfig.isEnabled()
                    AdFormat.Interstitial -> postBidInterstitialConfig.isEnabled()
                    AdFormat.Rewarded -> postBidRewardedConfig.isEnabled()
                }
            }

            else -> false
        }
    }
}
