/*
 * Dispatches one argument against a captured target by kind code. Kind 0 forwards a Float to a
 * ScrollState helper, and any kind above 1 forwards a Boolean to a fragment handler. Kind 1 reacts
 * to a newly loaded vendor list: the presenter's controller supplies the current consent state and
 * any stored vendor-list info, and new info is worked out from them. The transition is then
 * logged, and the controller's state is written only when that new info is non-null.
 */
package androidx.compose.foundation

import com.lorrafen.ads.fragmentation.AmazonFragment
import consent.ConsentPresenter
import consent.ConsentState
import consent.updateState
import consentlog.ConsentLogger
import functions.OneArgFunction
import results.Loaded
import vendorlist.VendorList
import vendorlist.VendorListStateInfo
import java.util.logging.Level

class ScrollAndConsentLambda(
    private val target: Any,
    private val kind: Int
) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ScrollState.e(target as ScrollState, p1 as Float)
        1 -> (target as ConsentPresenter).onVendorListChanged(p1 as Loaded<*>)
        else -> AmazonFragment.onEnabledChanged(target as AmazonFragment, p1 as Boolean)
    }

    companion object {
        /**
         * The loaded value is cast to VendorList, so a Loaded holding anything else throws
         * ClassCastException.
         */
        private fun ConsentPresenter.onVendorListChanged(event: Loaded<*>) {
            val vendorList = event.value as VendorList
            val helper = this.helper
            val controller = this.controller
            var state = controller.state as ConsentState
            val listStateInfo = controller.vendorListStateInfo()
            val previousState: ConsentState
            val newInfo: VendorListStateInfo?
            if (listStateInfo == null) {
                // Without stored info, ordinals 1 and 2 build fresh info through acceptedInfo or
                // rejectedInfo, while ordinals 0 and 3 give null. The state itself is kept
                // unchanged on this path.
                newInfo = when (state.ordinal) {
                    0 -> null
                    1 -> helper.acceptedInfo(vendorList)
                    2 -> helper.rejectedInfo(vendorList)
                    3 -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                previousState = state
            } else {
                // With stored info, mode 3 keeps the current state, and ACCEPTED drops to PARTIAL.
                // Any other state becomes REJECTED when both flag sets are empty and PARTIAL when
                // either set is non-empty. For example, REJECTED with no consent flags but one
                // interest flag ends as PARTIAL.
                val newState = if (listStateInfo.mode == 3) {
                    state
                } else if (state == ConsentState.ACCEPTED) {
                    ConsentState.PARTIAL
                } else {
                    val consentFlags = listStateInfo.consentFlags
                    if (consentFlags.isEmpty()) {
                        val interestFlags = listStateInfo.legitimateInterestFlags
                        if (interestFlags.isEmpty()) {
                            ConsentState.REJECTED
                        } else {
                            // Stops at the first set flag; the position is not used.
                            for (i in 0 until interestFlags.length) {
                                if (interestFlags.get(i)) {
                                    break
                                }
                            }
                            ConsentState.PARTIAL
                        }
                    } else {
                        // Stops at the first set flag; the position is not used.
                        for (i2 in 0 until consentFlags.length) {
                            if (consentFlags.get(i2)) {
                                break
                            }
                        }
                        ConsentState.PARTIAL
                    }
                }
                // Info is rebuilt from the new state, the stored info and the new list.
                newInfo = helper.updatedInfo(newState, listStateInfo, vendorList)
                // The old state is saved for the log line before state is overwritten.
                previousState = state
                state = newState
            }
            val log = ConsentLogger.log
            if (log.enabled) {
                log.logger.log(
                    Level.CONFIG,
                    "[ConsentMigrate] VendorList change detected, state=$previousState -> newState=$state, has vendorListStateInfo=${listStateInfo != null}"
                )
            }
            // A null info leaves the controller untouched, even though the change was already
            // logged.
            if (newInfo != null) {
                controller.updateState(state, vendorList, newInfo)
            }
        }
    }
}
