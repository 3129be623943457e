package consent

class ComposeLambdaAdapter(
    val mapper: (Any?) -> Any?
) : x20.g_2<Any>, x20.f<Any, Unit> {

    /**
     * The mapper must return a Boolean here and Unit in apply, or the cast throws.
     */
    override fun test(value: Any): Boolean {
        return mapper(value) as Boolean
    }

    override fun apply(value: Any): Unit {
        return mapper(value) as Unit
    }
}
