package handlers

import campaign.Campaign
import campaignfilter.CampaignFilter
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Hd
import com.ogury.ad.OguryBidTokenListener
import com.ogury.ad.OguryBidTokenProvider

// Merged callback: index selects which body runs.
class CampaignFilterFunction(val arg: Any, val index: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Index 0 is the InMobi body, 1 returns the Ogury bid token result, and any other index
        // filters campaigns.
        return if (this.index != 0) {
            if (this.index != 1) {
                val filters = this.arg as CampaignFilter
                // Input must be a Campaign here, or the cast throws.
                val campaign = input as Campaign
                // A campaign passes only if every rule accepts it (true when there are no rules).
                filters.rules.all { it.matches(campaign) }
            } else {
                OguryBidTokenProvider.b(this.arg as OguryBidTokenListener, input as String)
            }
        } else {
            Hd.e(this.arg as Hd, input as InMobiNative)
        }
    }
}
