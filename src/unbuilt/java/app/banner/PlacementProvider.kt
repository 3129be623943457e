/*
 * Supplies a placement's name and its banner size configuration.
 */
package app.banner

import bannersize.BannerSizeConfig

internal interface PlacementProvider {

    fun getSizeConfig(): BannerSizeConfig

    /**
     * Returns the placement name.
     */
    fun getPlacement(): String
}
