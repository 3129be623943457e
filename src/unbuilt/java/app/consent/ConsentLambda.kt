/*
 * Single function object whose behavior is chosen by kind: kind 0 reads the consent manager's
 * region, policy, consent model and CCPA state into a ConsentSnapshot, and any other kind logs a
 * failed sync request and sets the sync settings flag.
 */
package app.consent

import app.consent2.ConsentSyncController
import app.log.ConsentLog
import java.util.logging.Level

internal class ConsentLambda(
    val owner: Any,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // owner and p1 are cast inside each branch, so an owner or argument whose type does not
        // fit the kind throws on the cast.
        when (kind) {
            0 -> {
                val manager = owner as ConsentManagerImpl
                p1 as Unit
                val region = manager.regionDetector.region
                val policy = manager.policy
                val policyInfo = policy.getInfo
                val policyState = policy.state
                val policySaved = policy.logEvent.savedString().get()
                val consentModel = manager.consentModel
                val consentState = consentModel.state
                val modeValue = consentModel.logEvent.mode().get()
                // A mode of 1 gives true; any other value, such as 0 or 2, gives false.
                val isModeOne = modeValue == 1
                val ccpaState = manager.ccpaState
                val ccpaInfo = ccpaState.getInfo
                val ccpaStatus = ccpaState.state
                val settings = consentModel.logEvent
                val savedString = settings.savedString().get()
                val lastString = settings.lastString()
                val storedString = settings.storedString()
                val current = consentModel.currentDpiNearby()
                // A missing current DPI entry yields an empty map rather than null.
                val currentValues = current?.values ?: emptyMap()
                val savedMap = settings.savedMap().get()
                return ConsentSnapshot(
                    region,
                    policyInfo,
                    policyState,
                    policySaved,
                    isModeOne,
                    ccpaInfo,
                    consentState,
                    ccpaStatus,
                    savedString,
                    lastString,
                    storedString,
                    currentValues,
                    savedMap
                )
            }
            else -> {
                val root = owner as ConsentSyncController
                val e = p1 as Throwable
                val level = Level.INFO
                if (ConsentLog.isEnabled) {
                    ConsentLog.logger.log(level, "[Sync] sync request failed: ${e.message}")
                }

                // The flag is set to true on every failure, whatever the exception, and Unit is
                // returned since nothing is produced.
                root.settings.flag().set(true)
                return Unit
            }
        }
    }
}
