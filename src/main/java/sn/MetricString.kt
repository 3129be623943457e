/*
 * Keeps a string metric in the preferences under its key; a missing entry reads as an empty
 * string, and set replaces it through apply.
 */
package sn

import android.content.SharedPreferences
import com.google.gson.JsonObject

class MetricString(prefs: SharedPreferences, key: String) : Metric(prefs, key) {

    val value: String
        get() = prefs.getString(key, null) ?: ""

    fun set(value: String) {
        prefs.edit().putString(key, value).apply()
    }

    override fun write(editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }

    override fun writeValue(json: JsonObject) = json.addProperty(key, value)
}
