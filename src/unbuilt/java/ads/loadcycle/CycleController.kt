package ads.loadcycle

import android.app.Activity
import loadevent.AdLoadEvent
import adevent.AdEvent
import v40.i
import impression.ImpressionData2

/**
 * Config is only ever taken as input, so it is contravariant: a controller accepting a general
 * config can serve where a narrower one is required.
 */
internal interface CycleController<in Config> {

    /**
     * Subscribe to all known ad events.
     */
    fun getEvents(): i<AdEvent>

    /**
     * Subscribe to all known ad loading events.
     */
    fun getLoadEvents(): i<AdLoadEvent>

    /**
     * Subscribe to all known ad impression specific events.
     */
    fun getImpressionsByPlacement(): i<Map<String, ImpressionData2>>

    /**
     * Set the [CycleController] active state.
     */
    suspend fun setActive(active: Boolean)

    /**
     * Attempts to load the ad.
     */
    fun load(activity: Activity, placement: String): LoadCycleResult

    /**
     * Request the impression id of the current ad.
     */
    suspend fun fetchImpressionId(): ImpressionIdResult

    /**
     * Stop loading the ad.
     */
    fun stop()

    /**
     * Destroy the ad.
     */
    suspend fun destroy()

    /**
     * Reset the cycle state.
     */
    fun reset()

    /**
     * Configure the integration.
     */
    fun configure(config: Config)
}
