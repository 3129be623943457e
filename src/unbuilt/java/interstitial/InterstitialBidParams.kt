/*
 * Carries what one interstitial bid needs: the activity, the impression id and the minimum price.
 */
package interstitial

import android.app.Activity
import mediation.BidParams
import impression.ImpressionId

data class InterstitialBidParams(
    val activity: Activity,
    val impressionId: ImpressionId,
    override val minPrice: Double
) : BidParams
