/*
 * Parses the stored vendor-list text into VendorListDto with the provider's shared Gson; this is
 * readVendorList's parse step.
 */
package vendorlist

import dto.VendorListDto

class VendorListJsonParser(private val provider: VendorListProviderImpl) : (String) -> VendorListDto {

    override fun invoke(data: String): VendorListDto = with(provider) {
        gson.fromJson(data, VendorListDto::class.java)
    }
}
