/*
 * Decides whether an interstitial load attempt runs in bidding mode. If the bidding config is
 * disabled, it logs and destroys the loader. Otherwise it sets up a fresh attempt reporter,
 * records the attempt with the analytics tracker and hands the floor-price walk to
 * BiddingLoadCoroutine inside runLoad. Steps behaviour is delegated to the injected steps object,
 * which also supplies the mode.
 */
package ads.interstitial.max

import android.app.Activity
import app.pricing.Steps
import apptracking.AppTracker
import attempts.AttemptLogger
import bidding.BiddingConfig
import bidding.ConfigProvider
import calendar.Calendar
import com.lorrafen.ads.AdType
import consent.LoggerDi
import loading.LoadRequest
import mediation.MaxWrapper
import reporting.AttemptReporter
import request.AdRequest
import retry.RetryTimeout
import tracking.AttemptTracker

internal class BiddingInterstitialMaxMediatorLoader(
    activity: Activity,
    mediator: MaxWrapper,
    configProvider: ConfigProvider,
    val biddingConfig: BiddingConfig,
    loggerDi: LoggerDi,
    calendar: Calendar,
    attemptLogger: AttemptLogger,
    controllerAttemptTracker: AttemptTracker,
    applicationTracker: AppTracker,
    val adRetryTimeout: RetryTimeout,
    private val steps: Steps
) : BaseInterstitialMaxMediatorLoader(
    activity = activity,
    mediator = mediator,
    configProvider = configProvider,
    calendar = calendar,
    attemptLogger = attemptLogger,
    loggerDi = loggerDi,
    controllerAttemptTracker = controllerAttemptTracker,
    applicationTracker = applicationTracker
), Steps by steps {

    override suspend fun attempt(request: LoadRequest, listener: AdRequest) {
        if (!biddingConfig.isEnabled()) {
            logFine {
                "MaxMediatorLoader [INTER][Applovin Max Multiadunits] Mode(${getMode()}): load attempt -> disabled"
            }
            // Returns without creating a reporter or starting any coroutine.
            destroy(layerStatusChange = false)
            return
        }

        // The reporter must be assigned before runLoad, because BiddingLoadCoroutine reads
        // loader.reporter for every floor it tries.
        reporter = AttemptReporter(
            formatId = AdType.INTERSTITIAL,
            loadRequest = listener,
            biddingFormatId = biddingConfig.getMode().id
        )

        analytics.trackAttempt(controllerAttemptTracker)

        runLoad { scope ->
            BiddingLoadCoroutine(
                loader = this,
                request = request,
                listener = listener,
                scope = scope,
            ).run()
        }
    }

    /**
     * Forwards explicitly to steps, the same object that backs the Steps delegation.
     */
    override fun getMode(): Int = steps.getMode()
}
