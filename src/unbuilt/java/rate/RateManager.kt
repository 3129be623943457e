/*
 * Shows the rate dialog on the resumed activity and limits how often it appears, using remote
 * config. The instance tracks the latest config from an observed flow. Each display raises a
 * stored view count, logs a shown event and may write a disabled flag.
 */
package rate

import analytics.RateEvent
import analytics.RateEventLogger
import android.content.Context
import android.content.Intent
import com.lorrafen.rate.ui.RateActivity
import config.RateConfig
import config.RateConfigDeserializer
import java.util.logging.Level
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import lifecycle.LifecycleModule
import logs.RateLogs
import remoteconfig.ConfigModule
import scope.RateScope
import settings.RateSettings
import singleton.SingletonHolder

internal class RateManager(context: Context) {

    private val storage: RateSettings =
        RateSettings(context.applicationContext)

    /**
     * Starts as DEFAULT and is replaced on each emission from the config flow, so calls before the
     * first emission use the default limit and version.
     */
    private var config: RateConfig =
        RateConfig.DEFAULT

    private val events = MutableSharedFlow<Int>()

    private val popupController : RateEventLogger = RateEventLogger(
        storage
    )

    init {
        ConfigModule.getInstance()
            .observeConfig(RateConfigDeserializer(), false)
            .onEach {
                config = it
                if (RateLogs.isEnabled) {
                    RateLogs.logger.log(Level.FINE, "Rate config updated $config")
                }
            }
            .launchIn(RateScope)

        if (RateLogs.isEnabled) {
            RateLogs.logger.log(Level.CONFIG, "Rate module is initialized")
        }
    }

    /**
     * Returns false and writes nothing when no activity is resumed; otherwise it records the view,
     * logs the event, may disable the feature, starts RateActivity and returns true.
     */
    fun showRateDialog() : Boolean {
        val activity = LifecycleModule.get()
            .topActivity
            .resumedActivity

        if (activity == null) {
            if (RateLogs.isEnabled) {
                RateLogs.logger.log(Level.FINE, "Unable to create rate dialog: resumed activity is null")
            }
            return false
        }

        // Count and current impression are written in one edit, e.g. a stored count of 2 becomes
        // 3.
        val viewCount = storage.viewCount + 1
        val editor = storage.prefs.edit()
        editor.putInt("rate_view_count", viewCount)
        editor.putInt("last_dialog_impression", storage.currentImpression)
        editor.apply()
        popupController.sendEvent(RateEvent.rate_popup_shown, config.version.toString())

        if (RateLogs.isEnabled) {
            RateLogs.logger.log(Level.CONFIG, "Rate dialog was shown")
        }

        // Can't create new rate dialog, so disable functionality
        if (storage.viewCount >= config.showLimit) {
            // RateActivity is still started below on the call that writes this flag.
            val disableEditor = storage.prefs.edit()
            disableEditor.putBoolean("rate_is_disabled", true)
            disableEditor.apply()
            if (RateLogs.isEnabled) {
                RateLogs.logger.log(Level.FINE, "Rate functionality disabled: limit reached")
            }
        }

        // A negative request code means no result is delivered back
        activity.startActivityForResult(
            Intent(
                activity,
                RateActivity::class.java
            ), -1, null
        )

        // Launched in RateScope, so showRateDialog returns without waiting for the emit.
        RateScope.launch {
            events.emit(1)
        }
        return true
    }

   /**
    * The holder builds RateManager through the constructor reference from a Context.
    */
   companion object RateManagerFactory : SingletonHolder<RateManager, Context>(::RateManager)

}
