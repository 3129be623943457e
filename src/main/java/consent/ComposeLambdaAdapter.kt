/*
 * Lets one untyped lambda serve as an RxJava Predicate or Function by casting its result to
 * Boolean or Unit.
 */
package consent

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class ComposeLambdaAdapter(
    val mapper: (Any?) -> Any?
) : Predicate<Any>, Function<Any, Unit> {

    override fun test(value: Any): Boolean {
        return mapper(value) as Boolean
    }

    override fun apply(value: Any): Unit {
        return mapper(value) as Unit
    }
}
