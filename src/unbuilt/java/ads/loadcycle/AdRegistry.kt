package ads.loadcycle

import admodel.AdConfig
import admodel.AdInfo2

/**
 * Registry of ad [LoadCycle]s by placement.
 */
internal interface AdRegistry<Ad : AdInfo2, Config : AdConfig,
        out LoadState: Any> : CycleController<Config> {

    /**
     * Check if the placement is in cached state.
     */
    fun isPlacementCached(placement: String): Boolean

    /**
     * Get all known ad units.
     */
    fun getAllAds(): Collection<Ad>

    /**
     * Returns the [LoadCycle] by requested placement name if exists.
     */
    fun getCycleForPlacement(placement: String): LoadCycle<Ad, Config, LoadState>?

}
