package ccpa

/**
 * The stored CCPA choice.
 */
interface CcpaConsent {
    val state: CcpaState

    fun update(state: CcpaState)
}
