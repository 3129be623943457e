/*
 * Pairs a numeric banner state code with its banner.
 */
package app.banner

internal data class BannerStateInfo(val state: Int, val banner: Banner)
