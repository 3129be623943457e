/*
 * Accepts every consent status except UNKNOWN, returning false only for that one.
 */
package app.consent2

import consent.ConsentStatus

class KnownStateFilter : (ConsentStatus) -> Boolean {

    override fun invoke(state: ConsentStatus): Boolean {
        return state != ConsentStatus.UNKNOWN
    }
}
