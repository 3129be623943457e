/*
 * test sends a value to the target's invoke to get a Boolean. get reads a matcher value from the
 * target treated as an AdResponse.
 */
package io.bidmachine

import androidx.compose.material.p8_2
import functions.Predicate
import io.bidmachine.utils.lazy.LazyValue

class ResponseMatcher(@JvmField val target: Any?) : LazyValue<Any?>, Predicate<Any> {

    override fun get(): Any? {
        return AdResponseAdProcessCallback.computeMatcherValue(target as AdResponse)
    }

    override fun test(value: Any): Boolean {
        return (target as p8_2).invoke(value)
    }

}
