/*
 * Holds a fixed set of Pangle values as a data class, so equality, hashCode and copy come from
 * these constructor fields, and the stage and format lookup is inherited from PangleConfig.
 */
package app.pangle

import adunit.AdUnitConfig

internal data class PangleConfigImpl(
    override val isEnabled: Boolean,
    override val appId: String,
    override val firstPartyDataEnabled: Boolean,
    override val ttAppId: String,
    override val appSecret: String,
    override val preBidBannerConfig: AdUnitConfig,
    override val preBidInterstitialConfig: AdUnitConfig,
    override val preBidRewardedConfig: AdUnitConfig,
    override val postBidBannerConfig: AdUnitConfig,
    override val postBidInterstitialConfig: AdUnitConfig,
    override val postBidRewardedConfig: AdUnitConfig,
) : PangleConfig
