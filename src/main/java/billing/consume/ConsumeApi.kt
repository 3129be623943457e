/*
 * Declares the suspending entry point for consuming a purchased product by its id.
 */
package billing.consume

interface ConsumeApi {
    suspend fun consumeProduct(productId: String)
}
