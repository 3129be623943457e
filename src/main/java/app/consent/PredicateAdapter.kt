package app.consent

import io.reactivex.functions.Predicate

/**
 * Adapts a Kotlin predicate function to the predicate interface.
 */
internal class PredicateAdapter(
    private val function: (Any) -> Boolean
) : Predicate<Any> {
    /**
     * Delegates directly; an exception thrown by function reaches the caller.
     */
    override fun test(event: Any): Boolean = function(event)
}
