/*
 * Watches the session state flow and, on state 104, finishes the current activity only if it is a
 * listed ad screen; any other activity, or no activity at all, just gets a log line. Collection
 * starts once, in the constructor, and runs in AdsCoroutineScope.
 */
package com.lorrafen.ads

import activity.ActivityTracker
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.LogHolder
import scope.AdsCoroutineScope
import session.SessionTracker
import java.util.logging.Level

internal class AdAutoCloseManager(
    private val activityTracker: ActivityTracker,
    sessionTracker: SessionTracker,
) {

    init {
        sessionTracker.sessionStateFlow()
            .onEach { state ->
                if (state == 104) {
                    // Looked up fresh on each 104 emission, so every repeat checks whichever
                    // activity is current at that moment.
                    val activity = activityTracker.currentActivity()
                    when {
                        activity == null -> {
                            if (LogHolder.enabled) {
                                LogHolder.logger.log(Level.FINE, "[AutoClose] Close skipped: no activity")
                            }
                            // No activities, skip
                        }

                        !activity.isAdActivity -> {
                            if (LogHolder.enabled) {
                                LogHolder.logger.log(Level.FINE, "[AutoClose] Close skipped: activity is client")
                            }
                        }

                        else -> {
                            if (LogHolder.enabled) {
                                LogHolder.logger.log(Level.INFO, "[AutoClose] Closing ad")
                            }
                            activity.finish()
                        }
                    }
                }
            }
            .launchIn(AdsCoroutineScope)
    }
}
