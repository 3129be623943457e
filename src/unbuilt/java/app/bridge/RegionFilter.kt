/*
 * Adapts one untyped target to a forwarding call and to a condition telling whether the consent
 * region is unresolved.
 */
package app.bridge

import com.vallania.sdk.video.exo.b0_2
import com.vallania.sdk.video.exo.util.m
import com.vallania.sdk.video.exo.x1_2
import app.consent.ConsentManagerImpl
import functions.Condition
import region.Region

internal class RegionFilter (val target: Any): m, Condition  {

    override fun a(p0: Any?) {
        return (this.target as b0_2).c(p0 as x1_2)
    }

    override fun test(p0: Any): Boolean {
        val b : ConsentManagerImpl = target as ConsentManagerImpl
        // Yields false only when the region is known and its status is determined.
        return b.regionProvider.region == Region.UNKNOWN || !b.regionStatus.isDetermined()
    }
}
