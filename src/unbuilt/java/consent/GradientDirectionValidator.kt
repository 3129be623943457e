/*
 * Uses one untyped value in two ways: test invokes it and casts the result to Boolean, while get
 * casts it to String and builds an error message around it.
 */
package consent

import androidx.compose.foundation.t1_2

class GradientDirectionValidator(
    val text: Any,
) : x20.g_2<Any>, io.bidmachine.utils.lazy.b_2<Any> {

    override fun test(value: Any): Boolean {
        return (text as t1_2).invoke(value) as Boolean
    }

    override fun get(): Any {
        val direction = text as String
        return "Incorrect gradient direction parameter - $direction"
    }
}
