/*
 * Stores, in private shared preferences, whether crash report delivery is switched on, so that
 * background work can read the last known setting.
 */
package com.moloco.sdk.internal.error.crash.delivery

import android.content.Context
import android.content.SharedPreferences

/** Lightweight preference store for crash-reporting state. */
internal object CrashReportPreferences {
    private const val KEY_DELIVERY_ENABLED = "wm_delivery_enabled"

    /**
     * Errors while writing are swallowed, so callers get no sign that the flag was not saved.
     */
    fun setDeliveryEnabled(context: Context, enabled: Boolean) {
        runCatching {
            getPreferences(context)
                .edit()
                .putBoolean(KEY_DELIVERY_ENABLED, enabled)
                .apply()
        }
    }

    /**
     * Gives three states: null when the key was never written or the read failed, otherwise the
     * stored flag; the worker treats null as "not yet known".
     */
    fun isDeliveryEnabled(context: Context): Boolean? = runCatching {
        getPreferences(context).takeIf { prefs ->
            prefs.contains(KEY_DELIVERY_ENABLED)
        }?.getBoolean(KEY_DELIVERY_ENABLED, false)
    }.getOrNull()

    private fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("moloco_crash_reporting", Context.MODE_PRIVATE)
}
