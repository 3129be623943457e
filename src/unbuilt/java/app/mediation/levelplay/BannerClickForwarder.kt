/*
 * Passes LevelPlay banner clicks to the wrapping banner as a state transition.
 */
package app.mediation.levelplay

import com.unity3d.mediation.LevelPlayAdInfo

class BannerClickForwarder(
    val banner: LevelPlayBannerAd,
) : LevelPlayBannerListenerAdapter() {
    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        banner.tryTransition(2)
    }
}
