/*
 * Returns true when the start state is UNKNOWN, checkStart passes and the GDPR status is UNKNOWN,
 * or whenever the blocker says not to block. checkStart runs only when the state is UNKNOWN.
 */
package app.consent

import consent.ConsentStatus
import state.StartState

internal class ShouldBlockPredicate(private val manager: ConsentManagerImpl) : (Unit) -> Boolean {
    override fun invoke(it: Unit): Boolean {
        return manager.stateManager.run {
            state == StartState.UNKNOWN && checkStart() && manager.gdprController.getState() == ConsentStatus.UNKNOWN
                    || !manager.blocker.shouldBlock()
        }
    }
}
