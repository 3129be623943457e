/*
 * Holds AdMob bid settings for banner and native ads, adding a template and a smart flag to the
 * shared bid config.
 */
package admob.bid

import ad.template.AdTemplate
import admob.amazon.AmazonAdmobConfig
import bid.auction.AuctionConfig
import bid.price.FloorPrice
import java.util.TreeMap

/**
 * isDynamicEnabled defaults to false when it is not passed.
 */
data class AdMobBidBannerNativeConfigImpl(
    override val adUnitIds: TreeMap<FloorPrice, String>,
    override val dynamicAdUnitId: String = "",
    override val isEnabled: Boolean,
    override val isDynamicEnabled: Boolean = false,
    override val auctionConfig: AuctionConfig,
    val template: AdTemplate,
    val isSmart: Boolean,
    override val amazonAdmobConfig: AmazonAdmobConfig
) : AdMobBidConfig
