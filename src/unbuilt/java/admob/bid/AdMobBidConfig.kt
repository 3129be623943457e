/*
 * Describes AdMob bid settings: ad unit ids sorted by floor price, a dynamic unit, and Amazon
 * settings.
 */
package admob.bid

import admob.amazon.AmazonAdmobConfig
import bid.auction.BidConfig
import bid.price.FloorPrice
import java.util.SortedMap

interface AdMobBidConfig : BidConfig {
    val adUnitIds: SortedMap<FloorPrice, String>
    val dynamicAdUnitId: String
    val isDynamicEnabled: Boolean

    val amazonAdmobConfig: AmazonAdmobConfig
}
