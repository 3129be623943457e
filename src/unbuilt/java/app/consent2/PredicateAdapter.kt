/*
 * Tests a value by invoking the mapper and casting its result to Boolean.
 */
package app.consent2

import androidx.compose.ui.text.y_2

class PredicateAdapter(
    val mapper: y_2
) : x20.g_2<Any> {

    override fun test(source: Any): Boolean {
        return mapper.invoke(source) as Boolean
    }
}
