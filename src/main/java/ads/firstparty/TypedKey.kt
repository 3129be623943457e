package ads.firstparty

/**
 * Key-value pair whose equality and hash code depend on the key only.
 */
internal class TypedKey<K : String, V>(val key: K, val value: V) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypedKey<*, *>) return false
        // The value is ignored, so a Set keeps only the first pair added for each key.
        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "TypedKey(key=$key, value=$value)"
    }
}
