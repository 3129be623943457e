/*
 * Handles one Install Referrer connection result. On an OK response it reads the referrer details
 * and converts them to InstallInfo. Non-empty info is kept on the provider and written to shared
 * preferences. The client connection is always closed at the end.
 */
package io.bidmachine

import android.content.SharedPreferences
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.ReferrerDetails
import io.bidmachine.core.AdLogger
import io.bidmachine.internal.InstallInfo
import io.bidmachine.internal.Task
import consent.partners.ConsentCallback

class InstallReferrerTask(
    @JvmField val referrerListener: InstallInfoProvider.ReferrerConnection.StateListener,
    @JvmField val responseCode: Int
) : Task {

    override fun run() {
        val connection = referrerListener.connection
        val client: InstallReferrerClient = connection.client
        val installInfoProvider: InstallInfoProvider = connection.provider
        // The finally block closes the connection on every path, including the early returns.
        try {
            // Any response code other than OK only closes the connection.
            if (responseCode == InstallReferrerResponse.OK) {
                val preferences: SharedPreferences
                val action: (SharedPreferences.Editor) -> Unit
                try {
                    val installReferrer: ReferrerDetails = client.installReferrer
                    val installInfo = installInfoProvider.toInstallInfo(installReferrer)
                    // Empty details are dropped, and any InstallInfo already on the provider stays
                    // as it is.
                    if (installInfo.isEmpty()) {
                        return
                    }
                    installInfoProvider.installInfo = installInfo
                    preferences = sharedPreferences(connection.context)
                    action = ConsentCallback(installInfo, 1)
                } catch (e: Throwable) {
                    AdLogger.error(e)
                    return
                }
                // A failed preferences write is ignored. The in-memory installInfo is already set
                // by this point.
                try {
                    val editor = preferences.edit()
                    action.invoke(editor)
                    editor.apply()
                } catch (e: Throwable) {
                }
            }
        } finally {
            client.endConnection()
        }
    }

    /**
     * A timestamp of null or 0 counts as missing. For example, info with null UTM fields and
     * extra, a clickTimestamp of 0 and null other timestamps is empty.
     */
    private fun InstallInfo.isEmpty(): Boolean {
        return utmSource == null && utmMedium == null &&
                (clickTimestamp == null || clickTimestamp == 0L) &&
                (installBeginTimestamp == null || installBeginTimestamp == 0L) &&
                (referrerClickTimestamp == null || referrerClickTimestamp == 0L) &&
                (googlePlayInstantTimestamp == null || googlePlayInstantTimestamp == 0L) &&
                extra == null
    }

}
