/*
 * Wraps a loaded LevelPlay banner view as a showable banner. Clicks are forwarded through
 * BannerClickForwarder, and destroy hands the slot back through the release callback.
 */
package app.mediation.levelplay

import adresult.AdResult
import android.view.View
import app.banner.AbstractBanner
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import ironsource.AdMetadata

class LevelPlayBannerAd(
    bannerView: LevelPlayBannerAdView,
    meta: AdMetadata,
    adResult: AdResult,
    val releaseCallback: RemoveEntryAction,
) : AbstractBanner(meta, adResult) {

    var bannerView: LevelPlayBannerAdView? = bannerView
    val ready = true

    init {
        bannerView.setBannerListener(BannerClickForwarder(this))
    }

    /**
     * Hides the view by zeroing alpha and pushing it behind with negative translationZ rather than
     * detaching it. It then drops the reference so show fails, and fires the release callback
     * before the base cleanup.
     */
    override fun destroy() {
        bannerView?.let { view ->
            view.setBannerListener(null)
            view.alpha = 0f
            view.translationZ = -1f
        }
        bannerView = null
        releaseCallback.invoke()
        super.destroy()
    }

    override fun isReady(): Boolean = ready

    override fun createBannerView(): View? = bannerView

    override fun show(): Boolean {
        val adView = bannerView ?: return false
        // The view becomes visible only if the transition is accepted. Otherwise it stays hidden
        // and show reports false.
        if (tryTransition(1)) {
            adView.alpha = 1f
            adView.translationZ = 0f
            adView.visibility = View.VISIBLE
            return true
        }
        return false
    }
}
