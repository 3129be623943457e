/*
 * Builds a LevelPlay banner view sized for the device and passes it to a callback, usually a
 * BannerViewStore.
 */
package app.mediation.levelplay

import android.app.Activity
import android.content.res.Resources
import android.view.View
import com.lorrafen.ads.AdFeature
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import device.DeviceUtils
import java.util.logging.Level
import logging.Logging

class BannerViewFactory(
    val manager: LevelPlayBannerMediatorManager,
    val onViewReady: BannerViewStore,
    val activity: Activity,
) : (View) -> Unit {
    override fun invoke(hostView: View) {
        val sizeProvider = manager.sizeProvider
        // Tablets get an adaptive size 728 dp wide, or a fixed 728x90 if no adaptive size is
        // returned. Other devices get an adaptive size only when the mediator feature is adaptive;
        // otherwise they get the standard BANNER size.
        val size = when {
            DeviceUtils.isTablet(hostView.context) -> LevelPlayAdSize.createAdaptiveAdSize(hostView.context, 728)
                ?: LevelPlayAdSize.createCustomSize(728, 90)

            sizeProvider.isAdaptive(AdFeature.MEDIATOR) -> {
                val bannerSize = sizeProvider.getBannerSize()
                runCatching {
                    // The provider's width is treated as pixels and converted to dp. For example,
                    // 1080 px at density 2.75 gives 392 dp.
                    val width = (bannerSize.width / Resources.getSystem().displayMetrics.density).toInt()
                    LevelPlayAdSize.createAdaptiveAdSize(hostView.context, width)
                }.getOrElse {
                    LevelPlayAdSize.BANNER
                } ?: LevelPlayAdSize.BANNER
            }

            else -> LevelPlayAdSize.BANNER
        }

        val writer = Logging.writer
        val level = Level.FINE
        if (writer.enabled) {
            writer.logger.log(level, "[LevelPlayBannerMediatorManager] LP banner size $size")
        }

        val bannerConfig = LevelPlayBannerAdView.Config.Builder()
            .setAdSize(size)
            .build()

        // The ad unit id comes from the adapter's banner config, read when the view is built.
        val bannerView = LevelPlayBannerAdView(
            activity,
            manager.adapter.config.getBannerConfig().adUnitId,
            bannerConfig,
        )

        onViewReady.invoke(bannerView)
    }
}
