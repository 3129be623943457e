/*
 * Adapts a value-producing lambda into a ParamSource, calling the lambda afresh on every resolve.
 */
package ads.provider

import com.google.gson.JsonPrimitive

class ParamResolver(
    private val valueProvider: () -> Any?
) : ParamSource {
    override fun resolve(): JsonPrimitive? {
        return when (val value = valueProvider()) {
            null -> null
            is Number -> JsonPrimitive(value)
            is String -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        }
    }
}
