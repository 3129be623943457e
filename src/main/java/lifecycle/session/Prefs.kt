package lifecycle.session

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's private preferences file of this name.
 */
internal fun Context.getPrefs(name: String): SharedPreferences =
    getSharedPreferences(name, Context.MODE_PRIVATE)

/**
 * The value, or the default when there is none.
 */
internal fun <T> valueOrDefault(value: T?, default: T): T = value ?: default
