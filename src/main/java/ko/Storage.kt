package ko

/**
 * A stored value's storage.
 */
interface Storage {
    /**
     * Turns the stored text into the value and back.
     */
    interface Converter<T> {
        fun deserialize(raw: String): T

        fun serialize(data: T): String
    }
}
