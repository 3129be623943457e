/*
 * Yields true only for a valid flag with a successful request result.
 */
package app.consent

import request.RequestResult

internal class CombineCoroutine {
    suspend operator fun invoke(isValid: Boolean, result: RequestResult): Boolean {
        return isValid && result is RequestResult.RequestSuccessful
    }
}
