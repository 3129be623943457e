/*
 * Reports whether a vendor list version equals the version kept in its state info.
 */
package consent

class VersionEqualityCheck : (Int, Int) -> Boolean {

    override fun invoke(vendorListVersion: Int, vendorListStateInfoVersion: Int): Boolean {
        return vendorListVersion.equals(other = vendorListStateInfoVersion)
    }
}
