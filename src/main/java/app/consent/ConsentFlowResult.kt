package app.consent

/**
 * Where the consent flow stands: the person still has to decide, or has decided (FINISH).
 */
enum class ConsentFlowResult {
    CONSENT_REQUIRED,
    FINISH
}
