package app.consent.block

/**
 * Why the app is blocked: AGATE, the age gate.
 */
enum class Variant {
    AGATE
}
