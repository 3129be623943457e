/*
 * Keeps one Long watermark in a private SharedPreferences file. It reads as 0 when nothing is
 * stored, and a write happens only when the new value is greater than the stored one, so the
 * watermark never moves backward.
 */
package com.moloco.sdk.internal.error.crash.anr

import android.content.Context
import android.content.SharedPreferences

/**
 * Persists the ANR scan watermark in a dedicated [SharedPreferences] file.
 */
internal class SharedPreferencesWatermarkStore(
    private val context: Context,
) : WatermarkStore {

    override fun getWatermark(): Long {
        return getPrefs().getLong(WATERMARK_KEY, 0L)
    }

    override fun setWatermark(timestamp: Long) {
        val current = getWatermark()
        // Equal or smaller values are ignored; with 500 stored, setWatermark(400) leaves 500.
        if (timestamp > current) {
            getPrefs().edit().putLong(WATERMARK_KEY, timestamp).apply()
        }
    }

    private fun getPrefs() =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private companion object {
        const val PREFS_NAME = "moloco_crash_reporting"
        const val WATERMARK_KEY = "anr_watermark_ms"
    }
}
