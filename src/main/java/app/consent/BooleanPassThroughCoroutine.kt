/*
 * Suspending call that returns its Boolean argument unchanged.
 */
package app.consent

internal class BooleanPassThroughCoroutine {
    suspend operator fun invoke(value: Boolean): Boolean {
        return value
    }
}
