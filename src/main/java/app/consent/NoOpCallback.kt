/*
 * Accepts a Region and does nothing, for use wherever a callback is required.
 */
package app.consent

import region.Region

internal class NoOpCallback : (Region) -> Unit {
    override fun invoke(it: Region) = Unit
}
