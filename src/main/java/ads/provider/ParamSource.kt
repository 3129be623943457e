/*
 * Supplies one JSON primitive per resolve call, and null is a permitted result.
 */
package ads.provider

import com.google.gson.JsonPrimitive

interface ParamSource {
    fun resolve(): JsonPrimitive?
}
