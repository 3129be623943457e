/*
 * Declares the read-only relay timeout, in milliseconds, for relay consumers.
 */
package lifecycle.session

interface SessionRelayConfig {
    val timeoutMs: Long
}
