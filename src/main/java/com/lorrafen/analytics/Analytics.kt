package com.lorrafen.analytics

import com.lorrafen.analytics.event.Event
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The app's analytics: each event sent is written to the analytics logger, a child of the app
 * logger (no analytics service is in the app).
 */
object Analytics {
    val logger: Logger = Logger.getLogger("com.lorrafen.app.analytics")

    fun send(event: Event) {
        logger.log(Level.INFO, "[Analytics] $event")
    }
}
