package tn

/**
 * Key of a trigger in the product metrics' trigger registry.
 */
sealed class MetricKey {
    /** A metric that the game registered, by its key. */
    data class Product(val key: String) : MetricKey()
}
