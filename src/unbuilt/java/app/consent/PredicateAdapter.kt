package app.consent

/**
 * Adapts a Kotlin predicate function to the predicate interface.
 */
internal class PredicateAdapter(
    private val function: (Any) -> Boolean
) : x20.g_2<Any> {
    /**
     * Delegates directly; an exception thrown by function reaches the caller.
     */
    override fun test(event: Any): Boolean = function(event)
}
