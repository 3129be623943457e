/*
 * Consumes purchases held in the billing scope and reports each outcome as an event.
 * consumeProduct finds a purchase by product id and hands it to consumePurchase, which runs a
 * ConsumeAction on the client from the connection provider. Success emits
 * ESConsumeTransactionFinished, and a failure emits ESConsumeTransactionFailed with the product
 * id, then is rethrown.
 */
package billing.consume

import billing.code.BillingCodes
import billing.connection.ConnectionProvider
import billing.event.ErrorEvent
import billing.event.Event
import billing.event.PurchaseEvent
import billing.log.Log2
import billing.scope.BillingScope
import com.android.billingclient.api.Purchase
import java.util.logging.Level
import v40.k
import v40.o1_2

internal class ConsumeApiImpl(
    val scope: BillingScope,
    val connectionProvider: ConnectionProvider,
    val events: o1_2<Event>,
) : ConsumeApi {
    /**
     * runCatching wraps both getting the client and the consume call, so a failure in either ends
     * in the failed event.
     */
    suspend fun consumePurchase(purchase: Purchase) {
        val result = runCatching {
            ConsumeAction(
                purchaseToken = purchase.purchaseToken
            ).consumeToken(connectionProvider.getClient())
        }
        result
            .onSuccess {
                if (Log2.isEnabled) {
                    Log2.logger.log(Level.FINE, "[ConsumeApi] Consumed ${purchase}")
                }

                events.emit(
                    PurchaseEvent(name = "ESConsumeTransactionFinished", purchase = purchase)
                )
            }
            .onFailure { ex ->
                if (Log2.isEnabled) {
                    Log2.logger.log(Level.SEVERE, "[ConsumeApi] consumeProduct error:$ex")
                }

                // Only the first listed product id is reported, so the event names one product
                // even when the purchase holds several.
                val productId = purchase.products[0]
                events.emit(
                    ErrorEvent(
                        name = "ESConsumeTransactionFailed",
                        billingCode = BillingCodes.billingCode(ex),
                    ).apply {
                        params.put("productId", productId)
                    }
                )

                throw ex
            }
    }

    override suspend fun consumeProduct(productId: String) {
        val result = runCatching {
            // Picks the first purchase whose products include productId; a null result or no match
            // both throw NoSuchElementException, which the failure branch reports.
            k.o(k.b(scope.purchases))
                ?.firstOrNull { it.products.contains(productId) }
                ?: throw NoSuchElementException("Purchase not found for $productId")
        }
        when {
            result.isSuccess -> consumePurchase(result.getOrThrow())
            result.isFailure -> {
                val ex = result.exceptionOrNull() ?: return

                if (Log2.isEnabled) {
                    Log2.logger.log(Level.SEVERE, "[ConsumeApi] consumeProduct error:$ex")
                }

                events.emit(
                    ErrorEvent(
                        name = "ESConsumeTransactionFailed",
                        billingCode = 5,
                    ).apply {
                        params.put("productId", productId)
                    }
                )

                // Rethrown after the event is emitted, so the caller learns of the missing
                // purchase as well as event listeners.
                throw ex
            }
        }
    }
}
