package app.banner

import androidx.annotation.Px

internal interface BannerSurface {

    /**
     * Starts showing banners for [placement].
     */
    fun loadPlacement(placement: String, position: BannerPosition, @Px overlayHeight: Int)

    fun pause()

    fun resume()

    fun hide()

    /**
     * Returns banner height.
     */
    @Px
    fun getHeight(): Int

    /**
     * Converts a dp value to pixels for this surface.
     */
    @Px
    fun dpToPx(@Px dp: Int): Int
}
