/*
 * Checks restored purchases with the manager's validator and keeps only those that pass. It hands
 * that list to the manager, then saves it to the repository in a coroutine on the app scope. Each
 * step logs through BillingLog when logging is enabled.
 */
package billing

import appscope.AppScopes
import billinglog.BillingLog
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch
import purchasestore.savePurchases
import java.util.logging.Level

internal class RefreshPurchasesJob(
    private val manager: BillingManager,
    private val purchases: List<Purchase>?
) {

    fun refresh() {
        val components = manager.components
        val restoredLog = BillingLog.instance
        if (restoredLog.enabled) {
            restoredLog.logger.log(Level.INFO, "Purchases Restored: purchases[$purchases]")
        }
        val validatedPurchases = mutableListOf<Purchase>()
        // A null purchases list is skipped, so the manager and the repository then receive an
        // empty list.
        purchases?.forEach { purchase ->
            if (components.validator.verify(purchase)) {
                val verifiedLog = BillingLog.instance
                if (verifiedLog.enabled) {
                    verifiedLog.logger.log(Level.INFO, "Got a verified purchase: $purchase")
                }
                validatedPurchases.add(purchase)
            } else {
                val invalidLog = BillingLog.instance
                if (invalidLog.enabled) {
                    invalidLog.logger.log(Level.WARNING, "Got an invalid purchase: $purchase")
                }
            }
        }
        manager.updatePurchases(validatedPurchases)

        val repository = components.repository
        // The save is launched without waiting, so refresh returns before the purchases are
        // stored.
        AppScopes.scope.launch {
            repository.savePurchases(validatedPurchases)
        }
    }

}
