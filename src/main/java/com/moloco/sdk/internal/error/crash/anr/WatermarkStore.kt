package com.moloco.sdk.internal.error.crash.anr

/**
 * Keeps the time up to which process exits have been scanned.
 */
internal interface WatermarkStore {
    fun getWatermark(): Long

    fun setWatermark(timestamp: Long)
}
