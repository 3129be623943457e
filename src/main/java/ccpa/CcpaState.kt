package ccpa

/**
 * The person's CCPA choice (California): REJECTED means they asked not to have their data sold.
 */
enum class CcpaState(val optedOut: Boolean) {
    UNKNOWN(false),
    ACCEPTED(false),
    REJECTED(true)
}
