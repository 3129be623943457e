/*
 * apply sends a value to the target's invoke as a ConsentStatePairer. get reads a mapper value
 * from the same target treated as an AdResponse.
 */
package io.bidmachine

import app.consent2.ConsentStatePairer
import functions.MapFunction
import io.bidmachine.utils.lazy.LazyValue

class ResponseMapper(@JvmField val target: Any?) : LazyValue<Any?>, MapFunction<Any, Any?> {

    override fun apply(value: Any): Any? {
        return (target as ConsentStatePairer).invoke(value)
    }

    override fun get(): Any? {
        return AdResponseAdProcessCallback.computeMapperValue(target as AdResponse)
    }

}
