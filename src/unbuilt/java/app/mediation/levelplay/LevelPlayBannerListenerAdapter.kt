/*
 * No-op base for LevelPlay banner listeners, so subclasses override only what they need.
 */
package app.mediation.levelplay

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener

open class LevelPlayBannerListenerAdapter : LevelPlayBannerAdViewListener {

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) = Unit
    override fun onAdLoadFailed(error: LevelPlayAdError) = Unit
    /**
     * Display, collapse, expand and leave-application events are final here. Subclasses can react
     * only to load success, load failure and clicks.
     */
    final override fun onAdDisplayFailed(adInfo: LevelPlayAdInfo, error: LevelPlayAdError) = Unit
    final override fun onAdDisplayed(adInfo: LevelPlayAdInfo) = Unit
    override fun onAdClicked(adInfo: LevelPlayAdInfo) = Unit
    final override fun onAdCollapsed(adInfo: LevelPlayAdInfo) = Unit
    final override fun onAdLeftApplication(adInfo: LevelPlayAdInfo) = Unit
    final override fun onAdExpanded(adInfo: LevelPlayAdInfo) = Unit
}
