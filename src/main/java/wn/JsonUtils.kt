package wn

import com.google.gson.Gson

/**
 * The shared Gson instance.
 */
object JsonUtils {
    val gson: Gson = Gson()
}
