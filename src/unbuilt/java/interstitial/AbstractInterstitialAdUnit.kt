/*
 * Pins the shared base ad unit to the interstitial ad type, forwards the provider and calendar
 * unchanged, and exposes the result as an InterstitialAdUnit.
 */
package interstitial

import com.lorrafen.ads.AdType
import timing.Calendar
import mediation.BaseAdUnit
import results.LoadFailure
import adprovider.AdProvider

abstract class AbstractInterstitialAdUnit<AdUnitT, ProviderT : AdProvider>(
    provider: ProviderT,
    calendar: Calendar,
) : BaseAdUnit<InterstitialBidParams, LoadFailure, AdUnitT, ProviderT>(
    AdType.INTERSTITIAL,
    provider,
    calendar,
), InterstitialAdUnit
