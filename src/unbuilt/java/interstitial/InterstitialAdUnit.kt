/*
 * Names the ad unit contract bound to interstitial bid params and load failures.
 */
package interstitial

import mediation.AdUnit
import results.LoadFailure

interface InterstitialAdUnit : AdUnit<InterstitialBidParams, LoadFailure>
