/*
 * Runs rewarded-ad load attempts on top of BaseMaxMediatorLoader, and delegates the Steps
 * interface to modeSource, which also supplies the price list. loadAttempt finishes at once when
 * bidding is disabled. Otherwise it sets up an attempt reporter, starts attempt tracking, and
 * hands a LoadBlock to runLoad together with the scope that runLoad supplies. LoadBlock reads
 * biddingConfig, adRetryTimeout and modeSource through this loader.
 */
package bidding.rewarded

import adconfig.BiddingConfig
import adconfig.ConfigProvider
import adslog.LogHolder
import android.app.Activity
import app.ads.rewarded.RewardedMediatorParams
import app.pricing.Steps
import apptracking.AppTracker
import attemptlog.AttemptLogger
import attemptreport.AttemptReporter
import attempttracking.AttemptTracker
import calendar.Calendar
import com.lorrafen.ads.AdType
import logging.LoggerDi
import maxwrapper.MaxWrapper
import request.AdRequest2
import retry.RetryTimeout
import session.SessionTracker
import java.util.logging.Level

class RewardedBiddingLoader(
    activity: Activity,
    maxWrapper: MaxWrapper,
    config: ConfigProvider,
    val biddingConfig: BiddingConfig,
    sessionTracker: SessionTracker,
    loggerDi: LoggerDi,
    calendar: Calendar,
    attemptLogger: AttemptLogger,
    controllerAttemptTracker: AttemptTracker,
    applicationTracker: AppTracker,
    val adRetryTimeout: RetryTimeout,
    val modeSource: Steps
) : BaseMaxMediatorLoader(
    activity = activity,
    maxWrapper = maxWrapper,
    configProvider = config,
    timeProvider = calendar,
    sessionTracker = sessionTracker,
    attemptLogger = attemptLogger,
    loggerDi = loggerDi,
    attemptTracker = controllerAttemptTracker,
    applicationTracker = applicationTracker
),
    Steps by modeSource {

    override suspend fun loadAttempt(data: Any, adRequest: AdRequest2) {
        // data must be a RewardedMediatorParams; any other type makes this cast throw
        // ClassCastException.
        val params = data as RewardedMediatorParams
        if (!biddingConfig.isEnabled) {
            if (LogHolder.log.isEnabled) {
                LogHolder.log.logger.log(
                    Level.FINE,
                    "MaxMediatorLoader [REWARDED][Applovin Max Multiadunits] Mode(1): load attempt -> disabled"
                )
            }
            // Failures while finishing are swallowed
            runCatching { complete(false) }
        } else {
            // This must be assigned before runLoad, because the load cycle reports each attempt
            // through this field and skips reporting while it is null.
            attemptReporter = AttemptReporter(
                adType = AdType.REWARDED,
                request = adRequest,
                mode = biddingConfig.mode.id
            )

            controllerAttemptTracker.startAttempt(attemptKey)

            runLoad {
                LoadBlock(this, params, adRequest, it).run()
            }
        }
    }
}
