/*
 * Stores values of any type in SharedPreferences as strings, converting them through the
 * converter's delegate on write and read.
 */
package prefs

import android.content.SharedPreferences
import serialization.PreferenceConverter

internal class PreferenceSerializer<T : Any> (private val serializer: PreferenceConverter<T>) : PreferenceEntry.Adapter<T> {
    override fun set(key: String,value: T,editor: SharedPreferences.Editor) {
        val string = serializer.delegate.serialize(value)
        // Failing here keeps a null from being written, which get would read as a missing key.
        if (string == null) throw NullPointerException("Serialized string must not be null from value: $value")
        editor.putString(key, string)
    }

    override fun get(key: String,defaultValue: T,sp:  SharedPreferences): T {
        val string= sp.getString(key,null)
        // A missing key returns defaultValue without calling the converter.
        if (string==null) return defaultValue
        val deserialized = this.serializer.delegate.deserialize(string)
        return deserialized
    }

}
