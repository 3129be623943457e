/*
 * Runs a StatePairMapper on each value and casts the result to a Pair.
 */
package consent

class StateAdapter(
     val function: StatePairMapper,
) : x20.f<Any, Pair<*, *>> {

    override fun apply(
        value: Any
    ): Pair<*, *> {
        return function.invoke(value) as Pair<*, *>
    }
}
