/*
 * Defines the consent checks a rewarded mediator may answer for callers.
 */
package app.ads.rewarded

import consent.SessionResult

internal interface ConsentController {
    fun isGdprRequired(): Boolean
    fun createSession(isFromCache: Boolean, hasConfig: Boolean): SessionResult
}
