/*
 * Sends consentDto as a JSON POST to the applies endpoint and reports the outcome through the
 * callback instead of returning it. The request carries the installation, advertising, eaid, CMP
 * and session identifiers as headers. It picks the host by whether test mode is on for the given
 * context, and serializes the body with the shared Gson. The call runs synchronously through
 * execute, so a must not be invoked on a thread that cannot block.
 */
package app.consent2

import com.lorrafen.consent2.sync.dto.SyncRequestDto

import debug.TestMode

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ConsentApplyRequest(
    val deps: SyncDependencies,
    val installationId: String,
    val advertisingId: String,
    val eaid: String,
    val cmpVersion: Int,
    val sessionId: Int,
    val consentDto: SyncRequestDto,
    val gppSid: String
) : t20.o {

    override fun a(callback: g30.a_2.a_3) {
        runCatching {
            // Checking connectivity first turns an offline device into an ordinary failure handed
            // to callback.a, without opening a connection.
            if (!deps.connectionManager.isNetworkAvailable()) {
                throw Exception("Network not available")
            }
            val client: OkHttpClient = deps.connectionManager.getOkHttpClient()

            client.newCall(
                Request.Builder()
                    .header("X-App-Installation-Id", installationId)
                    .header("X-App-Advertising-Id", advertisingId)
                    .header("X-App-Eaid", eaid)
                    .header("X-App-Module-Ver", "5.33.0")
                    .header("X-App-Module-Type", "streamA")
                    .header("X-App-CMP-Ver", cmpVersion.toString())
                    .header("X-App-Session", sessionId.toString())
                    .apply {
                        // An empty gppSid leaves the GPP header out entirely rather than sending
                        // it blank.
                        if (gppSid.isNotEmpty()) {
                            header("X-App-IABGPP-GppSID", gppSid)
                        }
                    }
                    .url(
                        (if (TestMode.isEnabled(deps.context)) "https://consent-test.example" else "https://consent.example")
                            .plus("/api/v3/applies")
                            .toHttpUrl()
                    )
                    .post(
                        deps.gson.toJson(consentDto, SyncRequestDto::class.java).toRequestBody(
                            "application/json".toMediaTypeOrNull()
                        )
                    )
                    .build()
            ).execute()
        }.onSuccess {
            // Any HTTP status, including error codes, arrives here as a Response; only exceptions
            // from the network check, client setup, serialization or execute go to callback.a.
            callback.b(it)
        }.onFailure {
            callback.a(it)
        }
    }
}
