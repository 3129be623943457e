@file:JvmName("SessionParamsKt")

package io.bidmachine

/**
 * Integer code of the ads type.
 */
internal fun AdsType.getAdsTypeId(): Int = when (this) {
    // There is no else branch, so a new AdsType needs a code here before this compiles.
    AdsType.Banner -> 0
    AdsType.Interstitial -> 1
    AdsType.Rewarded -> 2
    AdsType.Native -> 3
}
