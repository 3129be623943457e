/*
 * Returns its Boolean argument unchanged, for use as a function value.
 */
package app.consent

internal class BooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(state: Boolean): Boolean = state
}
