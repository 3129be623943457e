/*
 * Accepts an opt-in state and does nothing with it.
 */
package app.consent2

import optin.OptInState

class NoOpConsumer : (OptInState) -> Unit {

    override fun invoke(it: OptInState) {
    }
}
