/*
 * Uses one untyped source in two ways: apply runs it as a ConsentStepFunction and casts the result
 * to a List, while get treats it as a ContextProvider and derives its value from the application
 * context.
 */
package consent

import io.bidmachine.ContextProvider
import io.bidmachine.internal.r0

class ApplicationContextSupplier(
    val source: Any,
) : x20.f<Any, List<*>>, io.bidmachine.utils.lazy.b_2<Any?> {

    override fun apply(value: Any): List<*> {
        return (source as ConsentStepFunction).invoke(value) as List<*>
    }

    override fun get(): Any? {
        val contextProvider = source as ContextProvider
        return io.bidmachine.rendering.b_2.a(r0.a(contextProvider.applicationContext))
    }
}
