package sn

import android.content.SharedPreferences
import com.google.gson.JsonObject

/**
 * Preferences hold no double: the value is stored as its bits in a long.
 */
class MetricDouble(prefs: SharedPreferences, key: String) : Metric(prefs, key) {

    val value: Double
        get() = Double.fromBits(prefs.getLong(key, 0.0.toRawBits()))

    fun increment(delta: Double) = set(value + delta)

    fun set(value: Double) {
        prefs.edit().putLong(key, value.toRawBits()).apply()
    }

    override fun write(editor: SharedPreferences.Editor) {
        editor.putLong(key, value.toRawBits())
    }

    override fun writeValue(json: JsonObject) = json.addProperty(key, value)
}
