/*
 * Value record of a container's size, offset, position and identity hashes.
 */
package app.banner

internal data class BannerContainerSnapshot(
    val contextHashCode: Int,
    val frameLayoutHashCode: Int,
    val bannerHeight: Int,
    val verticalOffsetPx: Int,
    val bannerPosition: BannerPosition
)
