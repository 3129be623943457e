/*
 * Supplies the bid type and settings for Miterix banner loading; settings come from the wrapper's
 * config, adaptive or post-bid depending on the bid type given at construction.
 */
package miterix.banner

import bid.settings.BidSettings
import bid.type.BidType
import miterix.base.BaseBidProvider
import miterix.wrapper.MiterixWrapper

internal class MiterixBannerLoader(
    private val bidType: BidType,
    miterixWrapper: MiterixWrapper
) : BaseBidProvider(miterixWrapper) {

    override fun bidType(): BidType {
        return bidType
    }

    override fun bidSettings(): BidSettings {
        return wrapper.config.run {
            when (bidType) {
                BidType.ADAPTIVE -> adaptiveSettings()
                BidType.POST_BID -> postBidSettings()
            }
        }
    }
}
