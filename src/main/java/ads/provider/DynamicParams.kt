/*
 * Holds a mutable, insertion-ordered map of parameter names to arbitrary values.
 */
package ads.provider

import java.util.LinkedHashMap

class DynamicParams {
    val params: LinkedHashMap<String, Any> = LinkedHashMap()
}
