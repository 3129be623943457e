package com.lorrafen.ads

internal class AdStatsTimestampUpdater(
    private val stats: AdStatsImpl,
) {

    // Records the current time for every stage that reaches it
    suspend fun onStage(stage: Int) {
        // Wall-clock time, so it can jump when the device clock changes.
        stats.lastEventTimestamp.set(System.currentTimeMillis())
    }
}
