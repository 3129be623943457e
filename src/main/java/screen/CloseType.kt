package screen

/**
 * How a consent page is closed.
 */
enum class CloseType {
    DEFAULT
}
