package ads.loadcycle

import impression.ImpressionData2

/**
 * Used to define ad [LoadCycle] result.
 */
internal sealed class LoadCycleResult {

    /**
     * No ad was loaded, so there is no impression data.
     */
    object Empty : LoadCycleResult()

    /**
     * Ad loaded.
     */
    data class Success(val impressionData: ImpressionData2) : LoadCycleResult()
}
