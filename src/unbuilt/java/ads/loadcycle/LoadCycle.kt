package ads.loadcycle

import loading.LoadFailure
import strategy.LoadStrategy
import admodel.AdConfig
import admodel.AdInfo2
import impression.AdRequest2

/**
 * Per-placement load cycle. The state type is covariant, so a cycle with a narrower state can be
 * used where a wider state type is expected.
 */
internal interface LoadCycle<Ad : AdInfo2, Config : AdConfig, out LoadCycleState: Any> : CycleController<Config> {

    /**
     * Get [LoadCycle] ad unit request info.
     */
    fun getAdUnit(): AdRequest2

    /**
     * Get [LoadCycle] load strategy.
     */
    fun getStrategy(): LoadStrategy

    /**
     * Check if the ad is in cached state.
     */
    fun isCached(): Boolean

    /**
     * Check if the ad is in loading state.
     */
    fun isLoading(): Boolean

    /**
     * Check if the ad is ready to show.
     */
    fun isReady(): Boolean

    /**
     * Return the current load failure.
     */
    fun getCurrentLoad(): LoadFailure?
}
