/*
 * Forwards every rewarded-mediator and consent call to one inner manager, built at construction
 * from the mediator the config names. createManager picks MaxRewardedMediator or
 * LevelPlayRewardedMediator and wires it from the shared dependency bundle. It then merges that
 * manager's update stream into the proxy's own flow and starts a coroutine that waits on its
 * initialization. Consent calls fall back to fixed defaults when the inner manager does not
 * implement ConsentController, and readiness also requires the config to be enabled.
 */
package app.ads.rewarded

import adconfig.MediatorConfig
import android.app.Activity
import app.delegate.ServiceDelegate
import bidding.rewarded.MaxRewardedLogger
import bidding.rewarded.MaxRewardedMediator
import com.lorrafen.ads.z_2
import consent.SessionResult
import flows.MergedFlow
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import levelplay.LevelPlayRewardedLogger
import levelplay.LevelPlayRewardedMediator
import levelplayservice.LevelPlayServiceDelegate
import requests.AdRequest2
import scopes.AdsScopes
import tracking.AttemptTracker

internal class RewardedMediatorProxy(
    initialConfig: MediatorConfig,
    private val dependencies: RewardedDependencies
) : RewardedMediator, ConsentController {

    /**
     * Completed from createManager once the new manager's initialization finishes.
     */
    private val swapLock = CompletableDeferred<Unit>()

    /**
     * The flow returned by updates(); each created manager's updates are merged into it on the
     * shared ads scope.
     */
    private val readyEvent = MergedFlow<Unit>(AdsScopes.shared)
    /**
     * Declared after swapLock and readyEvent because createManager uses both, and Kotlin runs
     * property initializers in order, so moving them below would leave them null here.
     */
    private var currentManager: RewardedMediator = createManager(initialConfig)
    /**
     * Read by isReady, so a disabled config reports not ready even when the manager is ready.
     */
    private var config: MediatorConfig = initialConfig

    /**
     * When the manager does not implement ConsentController, GDPR is treated as required and true
     * is returned.
     */
    override fun isGdprRequired(): Boolean {
        return currentManager.let {
            if (it is ConsentController) it.isGdprRequired() else true
        }
    }

    /**
     * Delegates when the manager implements ConsentController; otherwise returns
     * SessionResult.Unavailable whatever the flags are.
     */
    override fun createSession(
        isFromCache: Boolean,
        hasConfig: Boolean
    ): SessionResult {
        return currentManager.let {
            if (it is ConsentController) it.createSession(isFromCache, hasConfig) else SessionResult.Unavailable
        }
    }

    override suspend fun showAd(
        activity: Activity,
        params: RewardedMediatorParams,
        adRequest: AdRequest2,
        attemptTracker: AttemptTracker
    ): RewardedResult? {
        return currentManager.showAd(activity, params, adRequest, attemptTracker)
    }

    override fun updates(): Flow<Unit> {
        return readyEvent
    }

    override fun isInitialized(): Boolean {
        return currentManager.isInitialized()
    }

    /**
     * Example: a disabled config gives false without asking the manager, while an enabled one
     * returns whatever currentManager.isReady() gives.
     */
    override fun isReady(): Boolean {
        return config.isEnabled && currentManager.isReady()
    }

    override fun initialization(): Deferred<Unit> {
        return currentManager.initialization()
    }

    private fun createManager(mediatorConfig: MediatorConfig): RewardedMediator {
        // Any mediator value other than the two handled ones throws NoWhenBranchMatchedException,
        // which fails construction of the proxy.
        val manager: RewardedMediator = when (mediatorConfig.mediator()) {
            z_2.a_2.c -> MaxRewardedMediator(
                ServiceDelegate(
                    dependencies.analytics,
                    MaxRewardedLogger(dependencies.sessionStore, "[MaxAmazonRewarded]"),
                    dependencies.settings,
                    dependencies.cache,
                    dependencies.network,
                    dependencies.adapterRegistry
                )
            )

            z_2.b_2.c -> {
                LevelPlayRewardedMediator(
                    LevelPlayServiceDelegate(
                        dependencies.clock,
                        LevelPlayRewardedLogger(dependencies.sessionStore, "[LevelPlayAmazonRewarded]"),
                        dependencies.settings
                    )
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Completes once the new manager has finished initializing
        AdsScopes.shared.launch {
            // If initialization fails, await rethrows inside this coroutine and swapLock is left
            // incomplete.
            swapLock.complete(manager.initialization().await())
        }

        // After this merge, readyEvent emits whenever this manager emits an update.
        readyEvent.merge(manager.updates())

        return manager
    }

}
