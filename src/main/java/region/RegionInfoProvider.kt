package region

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale
import java.util.TimeZone

/**
 * Tells the device's region from its country (the mobile network's, else the SIM's, else the
 * locale's). Within the US, California is told by the Pacific time zone, the closest the device
 * says of its state.
 */
class RegionInfoProvider(private val context: Context) {

    fun getRegion(): Region {
        val telephony = context.getSystemService(TelephonyManager::class.java)
        val country = listOf(telephony?.networkCountryIso, telephony?.simCountryIso, Locale.getDefault().country)
            .firstOrNull { !it.isNullOrEmpty() }
            ?.uppercase(Locale.ROOT)
            ?: return Region.UNKNOWN
        return when {
            country in EEA_COUNTRIES -> Region.EU
            country == "US" && TimeZone.getDefault().id == "America/Los_Angeles" -> Region.US_CA
            else -> Region.OTHER
        }
    }

    private companion object {
        /**
         * The EU, the rest of the EEA, the UK and Switzerland, where the GDPR or its like applies.
         */
        val EEA_COUNTRIES = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
            "GB", "CH"
        )
    }
}
