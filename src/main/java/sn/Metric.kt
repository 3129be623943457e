package sn

import android.content.SharedPreferences
import com.google.gson.JsonObject

/**
 * A product metric: a value that the game registers by key, stored in the preferences under that
 * key. Nothing stored means the initial value (0, 0.0 or "").
 */
sealed class Metric(protected val prefs: SharedPreferences, val key: String) {

    /** Puts the current value through the caller's editor. */
    abstract fun write(editor: SharedPreferences.Editor)

    /** Adds the current value to a config update's parameters, under the metric's key. */
    abstract fun writeValue(json: JsonObject)

    /** Drops the stored value, so the metric is back at its initial value. */
    fun delete() {
        prefs.edit().remove(key).apply()
    }
}
