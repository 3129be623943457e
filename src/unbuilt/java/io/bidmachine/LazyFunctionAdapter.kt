/*
 * Lets one untyped object act as a lazy value or a mapper. get and apply each cast it to a
 * different type before delegating.
 */
package io.bidmachine

import androidx.compose.runtime.b1_2
import io.bidmachine.utils.lazy.LazyValue
import items.MappedItem
import mapping.Mapper

class LazyFunctionAdapter(val function: Any) :
    LazyValue<Any?>, Mapper {

    override fun get(): Any? {
        return AdResponseAdProcessCallback.getResponseValue(function as AdResponse)
    }

    override fun apply(t: Any): Any {
        return (function as b1_2).invoke(t) as MappedItem
    }
}
