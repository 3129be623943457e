/*
 * Post-bid entry for Miterix banners: fixes the bid type to POST_BID and builds a loader and a
 * presenter that share that type and the wrapper.
 */
package miterix.banner

import bid.settings.BidSettings
import bid.type.BidType
import miterix.base.BaseBidPresenter
import miterix.base.BaseBidProvider
import miterix.base.BasePostBid
import miterix.wrapper.MiterixWrapper

internal class MiterixBannerPostBid(
    miterixWrapper: MiterixWrapper,
) : BasePostBid(BidType.POST_BID, miterixWrapper) {

    val bidType: BidType = BidType.POST_BID
    override fun bidSettings(): BidSettings {
        // bidType is always POST_BID here, so the ADAPTIVE branch is never taken.
        return wrapper.config.run {
            when (bidType) {
                BidType.ADAPTIVE -> adaptiveSettings()
                BidType.POST_BID -> postBidSettings()
            }
        }
    }

    override fun bidType(): BidType {
        return bidType
    }

    override fun createProvider(): BaseBidProvider {
        return MiterixBannerLoader(bidType, wrapper)
    }

    override fun createPresenter(): BaseBidPresenter {
        return MiterixBannerPresenter(bidType, wrapper)
    }
}
