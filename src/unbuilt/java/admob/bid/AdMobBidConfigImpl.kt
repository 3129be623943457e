/*
 * Plain AdMob bid config with every field required; its TreeMap of unit ids keeps them ordered by
 * their FloorPrice keys.
 */
package admob.bid

import admob.amazon.AmazonAdmobConfig
import bid.auction.AuctionConfig
import bid.price.FloorPrice
import java.util.TreeMap

data class AdMobBidConfigImpl(
    override val isEnabled: Boolean,
    override val isDynamicEnabled: Boolean,
    override val adUnitIds: TreeMap<FloorPrice, String>,
    override val dynamicAdUnitId: String,
    override val auctionConfig: AuctionConfig,
    override val amazonAdmobConfig: AmazonAdmobConfig
) : AdMobBidConfig
