/*
 * Consumes one purchase token through the Play Billing client and suspends until the asynchronous
 * callback answers. consumeToken builds the consume parameters from the stored token, logs when
 * logging is on, and bridges consumeAsync into a coroutine. An OK response resumes with that code,
 * and any other response resumes with an exception built by BillingCodes.
 */
package billing.consume

import billing.code.BillingCodes
import billing.log.Log2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import io.bidmachine.a2_2
import java.util.logging.Level
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ConsumeAction(
    val purchaseToken: String
) : a2_2(0) {
    /**
     * Returns only the OK response code, so callers see every failure as a thrown exception rather
     * than as a non-OK Int.
     */
    suspend fun consumeToken(client: BillingClient) =
        suspendCancellableCoroutine<Int> { cont ->
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()

            if (Log2.isEnabled) {
                Log2.logger.log(Level.FINE, "[ConsumeAction] subscribe: token($purchaseToken)")
            }

            client.consumeAsync(consumeParams, object : ConsumeResponseListener {
                // The callback's own purchaseToken parameter shadows the field, so the log below
                // qualifies the field with this@ConsumeAction.
                override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
                    if (Log2.isEnabled) {
                        Log2.logger.log(
                            Level.FINE,
                            "[ConsumeAction] subscribe: consumeAsync(billingResult:$billingResult, token:${this@ConsumeAction.purchaseToken})"
                        )
                    }

                    val responseCode = billingResult.responseCode
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        cont.resume(responseCode)
                    } else {
                        val billingException = BillingCodes.throwable(responseCode)
                        cont.resumeWithException(billingException)
                    }
                }
            })
        }
}
