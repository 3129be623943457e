package vendorlist

import region.Region

/** Marks whether the region has just switched to the EU. */
class RegionFoldFunction : (Pair<Boolean, Region>, Region) -> Pair<Boolean, Region> {

    override fun invoke(acc: Pair<Boolean, Region>, newRegion: Region): Pair<Boolean, Region> {
        // True only on a non-EU to EU switch; EU followed by EU stays false.
        val isRegionChanged = (acc.second != Region.EU) && (newRegion == Region.EU)
        return Pair(isRegionChanged, newRegion)
    }
}
