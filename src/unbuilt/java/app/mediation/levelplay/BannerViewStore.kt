/*
 * Records a newly built banner view under its slot index and attaches it to the container.
 */
package app.mediation.levelplay

import app.banner.BannerContainer
import com.unity3d.mediation.banner.LevelPlayBannerAdView

class BannerViewStore(
    val manager: LevelPlayBannerMediatorManager,
    val index: Int,
    val viewConsumer: BannerContainer,
) : (LevelPlayBannerAdView) -> Unit {
    override fun invoke(bannerView: LevelPlayBannerAdView) {
        // An existing view under the same index is replaced.
        manager.bannerViews[index] = bannerView
        viewConsumer.addViewWrapped(bannerView)
    }
}
