/*
 * Reads the current state and data of the controller's region consent on each call and returns
 * them as one pair, ignoring the Unit argument.
 */
package app.consent2

import consentdata.ConsentData

import consentstate.ConsentState

class ConsentStatePairer(
    val controller: ConsentSyncController
) : (Unit) -> Pair<ConsentState, ConsentData> {

    override fun invoke(it: Unit): Pair<ConsentState, ConsentData> {
        val manager = controller.consentManager
        val state = manager.regionConsent.getState()
        val data = manager.regionConsent.getData()
        return Pair(state, data)
    }
}
