/*
 * Models the outcome of showing a rewarded ad as either Success, carrying the ad plus optional
 * adapter and auction data, or Failure with a message. Each toString gives short log text.
 */
package app.ads.rewarded

import adapters.AdapterResult
import app.lambda.RewardedAd
import mediation.MediatorResult
import pricing.FloorPrice
import java.util.Locale

internal sealed interface RewardedResult : MediatorResult<RewardedAd> {

    class Success(
        override val ad: RewardedAd,
        override val adapterResult: AdapterResult?,
        override val auctionInfo: FloorPrice?
    ) : MediatorResult.SuccessResult, RewardedResult {

        override fun toString(): String {
            // Example: a network named max with price 1.5 gives "Success: MAX=1.5"; a null
            // auctionInfo prints null as the price.
            val auction = "${ad.adInfo().network.networkName.uppercase(Locale.ROOT)}=${auctionInfo?.price}"

            return "Success: $auction"
        }

    }

    class Failure(
        val errorMessage: String,
        override val adapterResult: AdapterResult? = null
    ) : MediatorResult.FailResult<RewardedAd>, RewardedResult {

        override val error: String
            get() = errorMessage

        override fun toString(): String {
            return "Fail: $errorMessage"
        }

    }

}
