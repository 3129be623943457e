package app.banner

import android.view.View

import ads.AdInfo
import bannersize.BannerSize
import bannersize.BannerSizeParams

/**
 * Interface that defines the behavior of banners.
 */
internal interface Banner : AdInfo {

    /**
     * Returns the banner view, or null if there is none.
     */
    fun getBannerView(): View?

    /**
     * Registers a banner event, e.g. click or misclick.
     */
    fun reportEvent(event: BannerEvent)

    /**
     * Calculates banner size for incoming [BannerSizeParams] object.
     *
     * @return corresponding [BannerSize] or default.
     */
    fun calculateSize(params: BannerSizeParams): BannerSize

    /**
     * Returns `true` if the banner is showing.
     */
    fun isShowing(): Boolean

    /**
     * Shows the banner.
     */
    fun show(): Boolean
}
