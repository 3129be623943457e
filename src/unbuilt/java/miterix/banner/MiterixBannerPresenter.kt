/*
 * Gives the presenter's bid type and settings; the wrapper's config must be a BannerConfig, the
 * cast throwing otherwise, and the settings are chosen by bid type.
 */
package miterix.banner

import bid.settings.BidSettings
import bid.type.BidType
import miterix.base.BaseBidPresenter
import miterix.config.BannerConfig
import miterix.wrapper.MiterixWrapper

internal class MiterixBannerPresenter(
    private val bidType: BidType,
    miterixWrapper: MiterixWrapper
) : BaseBidPresenter(miterixWrapper) {

    override fun bidType(): BidType {
        return bidType
    }

    override fun bidSettings(): BidSettings {

        return wrapper.run {
            (config as BannerConfig).run {
                when (bidType) {
                    BidType.ADAPTIVE -> adaptiveSettings()
                    BidType.POST_BID -> postBidSettings()
                }
            }
        }
    }
}
