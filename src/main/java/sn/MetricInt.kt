/*
 * Keeps an integer metric in the preferences under its key and reads 0 when nothing is stored;
 * increment reads, adds delta and writes the sum.
 */
package sn

import android.content.SharedPreferences
import com.google.gson.JsonObject

class MetricInt(prefs: SharedPreferences, key: String) : Metric(prefs, key) {

    val value: Int
        get() = prefs.getInt(key, 0)

    /**
     * Int addition wraps on overflow, so Int.MAX_VALUE plus 1 is stored as Int.MIN_VALUE.
     */
    fun increment(delta: Int) = set(value + delta)

    fun set(value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    override fun write(editor: SharedPreferences.Editor) {
        editor.putInt(key, value)
    }

    override fun writeValue(json: JsonObject) = json.addProperty(key, value)
}
