package io.bidmachine

/**
 * The ad formats; `getAdsTypeId` gives each its code.
 */
enum class AdsType {
    Banner,
    Interstitial,
    Rewarded,
    Native,
}
