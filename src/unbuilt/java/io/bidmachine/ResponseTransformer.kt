/*
 * apply sends a value to the target's invoke. get reads a transformer value from the same target
 * treated as an AdResponse.
 */
package io.bidmachine

import androidx.compose.ui.text.m
import functions.MapFunction
import io.bidmachine.utils.lazy.LazyValue

class ResponseTransformer(@JvmField val target: Any?) : LazyValue<Any?>, MapFunction<Any, Any?> {

    override fun apply(value: Any): Any? {
        return (target as m).invoke(value)
    }

    override fun get(): Any? {
        return AdResponseAdProcessCallback.computeTransformerValue(target as AdResponse)
    }

}
