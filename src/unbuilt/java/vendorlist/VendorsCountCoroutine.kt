/*
 * Suspends until the first saveVendorList call, then returns that call's vendor count.
 */
package vendorlist

suspend fun VendorListProviderImpl.getVendorsCount(): Int = vendorsCount.await()
