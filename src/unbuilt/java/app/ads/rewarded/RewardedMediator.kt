/*
 * Extends the mediator manager contract with a suspending call that shows a rewarded ad and
 * returns its result, or null.
 */
package app.ads.rewarded

import android.app.Activity
import mediation.MediatorManager
import requests.AdRequest2
import tracking.AttemptTracker

internal interface RewardedMediator : MediatorManager {
    suspend fun showAd(activity: Activity, params: RewardedMediatorParams, adRequest: AdRequest2, attemptTracker: AttemptTracker): RewardedResult?
}
