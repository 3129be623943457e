package consent

/**
 * The person's GDPR consent: UNKNOWN until they decide, then all purposes accepted, all rejected,
 * or some of each (PARTIAL).
 */
enum class ConsentStatus {
    UNKNOWN,
    ACCEPTED,
    REJECTED,
    PARTIAL
}
