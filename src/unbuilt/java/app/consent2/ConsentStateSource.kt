/*
 * Reads the status consent's current state on each call, casting it to ConsentStatus.
 */
package app.consent2

import status.ConsentStatus

class ConsentStateSource(
    val controller: ConsentSyncController
) : (Unit) -> ConsentStatus {

    override fun invoke(it: Unit): ConsentStatus {
        return controller.consentManager.statusConsent.getState() as ConsentStatus
    }
}
