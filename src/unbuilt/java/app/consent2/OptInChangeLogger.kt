/*
 * Logs each opt-in state at CONFIG level through ConsentLog's delegate, only when its enabled flag
 * is set.
 */
package app.consent2

import consentlog.ConsentLog

import java.util.logging.Level

import optin.OptInState

class OptInChangeLogger : (OptInState) -> Unit {

    override fun invoke(state: OptInState) {
        val log = ConsentLog.logger
        val level = Level.CONFIG
        if (log.enabled) {
            log.delegate.log(level, "[Sync] optIn consent change detected, state=$state")
        }
    }
}
