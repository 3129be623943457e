/*
 * A nonzero index logs at CONFIG that the initial check passed, then sets the manager's
 * initialCheckPassed setting to true and returns Unit; index zero returns Ff.b for a Boolean.
 */
package handlers

import com.inmobi.media.Ff

import consentlog.ConsentLog

import java.util.logging.Level

import app.consent.ConsentManagerImpl

// Merged callback: index selects which body runs.
class ConsentCheckFunction(val arg: Any, val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (this.index != 0) {
            val manager = this.arg as ConsentManagerImpl
            val logger = ConsentLog.instance
            val level = Level.CONFIG
            if (logger.enabled) {
                logger.logger.log(level, "[ConsentManager] initial check passed")
            }
            // The flag is set whether or not logging is enabled.
            manager.settings.initialCheckPassed().set(true)
        } else {
            return Ff.b(this.arg as Ff, p1 as Boolean)
        }
        return Unit
    }
}
