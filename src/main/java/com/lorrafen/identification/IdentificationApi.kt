package com.lorrafen.identification

import android.content.Context
import androidx.core.content.edit
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import java.util.UUID

/**
 * The ids by which the app's servers know this installation. The app's own ids are made once and
 * kept in the identification settings, which the data wipe keeps (app.cleanup.StopAppManager).
 */
class IdentificationApi(context: Context) {

    private val context = context.applicationContext
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun installationId(): Single<String> = Single.fromCallable { id(KEY_INSTALLATION_ID) }

    /**
     * The advertising id from Google Play services; without them (or off the device's ad id) it
     * is the zero id with ad tracking limited, as Android gives it when the person deleted it.
     */
    fun advertisingIdInfo(): Single<AdvertisingIdClient.Info> =
        Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .onErrorReturn { AdvertisingIdClient.Info(ZERO_ADVERTISING_ID, true) }

    val eaid: String
        get() = id(KEY_EAID)

    val euid: String
        get() = id(KEY_EUID)

    val apsid: String
        get() = id(KEY_APSID)

    @Synchronized
    private fun id(key: String): String =
        prefs.getString(key, null) ?: UUID.randomUUID().toString().also { prefs.edit { putString(key, it) } }

    private companion object {
        const val PREFS_NAME = "com.lorrafen.identification.IDENTIFICATION_SETTINGS"
        const val KEY_INSTALLATION_ID = "installation_id"
        const val KEY_EAID = "eaid"
        const val KEY_EUID = "euid"
        const val KEY_APSID = "apsid"
        const val ZERO_ADVERTISING_ID = "00000000-0000-0000-0000-000000000000"
    }
}
