package com.lorrafen.consent2.ui.privacysettings

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lorrafen.identification.IdentificationApi
import com.unity3d.player.R
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.internal.toNonNegativeInt
import java.util.concurrent.TimeUnit
import app.cleanup.ApplicationCleanupManager
import app.consent.ConsentManager
import ccpa.CcpaState
import privacybrowser.PrivacySettingsState as BrowserState
import region.Region
import region.RegionInfoProvider as AppliesProvider
import resources.ResourceProvider
import tracking.EventLogger

internal class PrivacySettingsViewModel(
    private val url: String,
    private val identification: IdentificationApi,
    private val consentManager: ConsentManager,
    private val appliesProvider: AppliesProvider,
    private val openSupportAction: () -> Unit,
    private val logger: EventLogger,
    private val resourceProvider: ResourceProvider,
    private val applicationCleanupManager: ApplicationCleanupManager,
    navigator: PrivacySettingsNavigator
) : BaseConsentViewModel<PrivacySettingsNavigator>(navigator) {

    private val _title = MutableLiveData(getDefaultTitle())
    val title: LiveData<String> = _title

    /**
     * Starts as Loading, and nothing in this class sets it back to Loading, so an Error stays
     * visible even if a later page finishes.
     */
    private val _browserState = MutableLiveData<BrowserState>(BrowserState.Loading)
    val browserState: LiveData<BrowserState> = _browserState

    /**
     * Set once from init as the target URL paired with its request headers.
     */
    private val _browserRequest = MutableLiveData<Pair<String, Map<String, String>>>()
    val browserRequest: LiveData<Pair<String, Map<String, String>>> = _browserRequest

    /**
     * One-shot signal asking the view to step back in web history; the view answers through
     * onGoBackCompleted.
     */
    private val _browserGoBack = MutableLiveData<Unit>()
    val browserGoBack: LiveData<Unit> = _browserGoBack

    /**
     * The pending timeout for the current load; a new load, a finished page or an error cancels
     * it.
     */
    private var requestTimeout: Job? = null
    /**
     * While true, both onBackPressed and onNavigationClick do nothing; deleteUserData and a
     * confirmed delete on screen 2 set it, and the "oops" event clears it.
     */
    private var blockBackAction: Boolean = false

    init {
        viewModelScope.launch {
            // prepareRequestParams blocks on Rx sources, so it runs on Default, and the result is
            // assigned back on the main dispatcher.
            val params = withContext(Dispatchers.Default) {
                val requestParams = prepareRequestParams()
                url to requestParams
            }
            _browserRequest.value = params
        }
    }

    private fun getDefaultTitle(): String =
        resourceProvider.getString(R.string.eb_consent_site_privacy_settings)

    private fun getRegion(): Region = appliesProvider.getRegion()

    private fun isDoNotSellMyDataEnabled(): Boolean {
        val state = consentManager.ccpaConsent.state
        return state.optedOut
    }

    /**
     * Zips the installation id with the advertising info, and blockingGet holds the calling thread
     * until both emit, rethrowing any error. A null advertising id becomes an empty string, and
     * limit-ad-tracking maps to "1" or "0".
     */
    private fun prepareRequestParams(): Map<String, String> {
        return Single.zip(
            identification.installationId(),
            identification.advertisingIdInfo()
        ) { instanceId: String, advInfo: AdvertisingIdClient.Info ->

            val headers = mutableMapOf<String, String>()
            headers["Accept-Language"] = resourceProvider.languageTags()
            headers["X-Easy-Installation-Id"] = instanceId
            headers["X-Easy-Advertising-Id"] = advInfo.id.orEmpty()
            headers["X-Easy-EAID"] = identification.eaid
            headers["X-Easy-EUID"] = identification.euid
            headers["X-Easy-APSID"] = identification.apsid
            headers["X-Easy-Applies"] = getRegion().applies.toString()
            headers["X-Easy-LAT"] = if (advInfo.isLimitAdTrackingEnabled) "1" else "0"
            headers["X-Easy-Restart-Deeplink"] = "lorrafen://launch_${resourceProvider.packageName}"

            // The CCPA header is sent only for the US_CA region, as "1" when the user has opted
            // out of selling data.
            if (getRegion() == Region.US_CA) {
                val state = if (isDoNotSellMyDataEnabled()) "1" else "0"
                headers["X-Easy-CCPA-DNSO"] = state
            }

            headers
        }.blockingGet()
    }

    /**
     * Any exception, such as a missing required query parameter hitting !!, yields false so the
     * web view loads the URL itself, though side effects that already ran remain.
     */
    fun shouldOverrideUrlLoading(url: String): Boolean {
        return runCatching {
            shouldOverrideUrlLoadingInternal(url)
        }.getOrDefault(false)
    }

    private fun shouldOverrideUrlLoadingInternal(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme == "action" && !uri.host.isNullOrEmpty()) {
            when (uri.host) {
                "support" -> {
                    close()
                    openSupportAction()
                }
                "update-ccpa-settings" -> {
                    val status = uri.getQueryParameter("status")
                    // Status "on" means Do Not Sell is switched on, giving REJECTED; any other or
                    // missing status gives ACCEPTED.
                    consentManager.ccpaConsent.update(if (status == "on") CcpaState.REJECTED else CcpaState.ACCEPTED)
                }
                "goto" -> {
                    val linkUrl = uri.getQueryParameter("url")!!
                    // isNavigatorReady is cleared before navigating, so a second link arriving
                    // before it is set again opens nothing.
                    if (isNavigatorReady) {
                        isNavigatorReady = false

                        // A link matching one of these known URLs opens with its localized title;
                        // any other URL opens with an empty title.
                        val linkAction = listOf(
                            LinkAction.UrlAction.open_privacy_url,
                            LinkAction.UrlAction.open_terms_url,
                            LinkAction.UrlAction.open_ads_privacy_url,
                            LinkAction.UrlAction.open_opt_out_privacy_url,
                            LinkAction.UrlAction.open_tcf_url
                        ).firstOrNull { linkUrl == it.url }
                        if (linkAction != null) {
                            val title = resourceProvider.getString(linkAction.titleResId)
                            navigator.openWebPage(title, linkAction.url)
                        } else {
                            navigator.openWebPage("", linkUrl)
                        }
                    }
                }
                "open-gdpr-settings" -> {
                    if (isNavigatorReady) {
                        isNavigatorReady = false
                        navigator.openConsentSettings()
                    }
                }
                "open" -> {
                    val title = uri.getQueryParameter("title")
                    // A missing or blank title restores the default title.
                    _title.value = if (title.isNullOrBlank()) getDefaultTitle() else title
                }
                "delete-user-data" -> {
                    val linkUrl = uri.getQueryParameter("url")!!
                    deleteUserData(linkUrl)
                }

                "event" -> {
                    val name = uri.getQueryParameter("name")!!
                    blockBackActionIfNeeded(name, uri)

                    val params = mutableMapOf<String, String>()
                    // Every query parameter, including name itself, is copied into the logged
                    // event, keeping the first value of a repeated key.
                    uri.queryParameterNames.forEach {
                        params[it] = uri.getQueryParameter(it)!!
                    }
                    logger.logEvent(name, params)
                }
            }
            return true
        } else {
            return false
        }
    }

    private fun blockBackActionIfNeeded(name: String, uri: Uri) {
        if (name == "gdpr_settings_delete_yes") {
            // A missing or non-numeric screen parses to 0, so only screen=2 blocks back
            // navigation.
            val action = uri.getQueryParameter("screen").toNonNegativeInt(0)
            if (action == 2) {
                /* Block back action as soon as delete user button pressed. */
                blockBackAction = true
            }
        } else if (name == "gdpr_settings_oops") {
            /* Unblock back action as soon as delete user oops pressed. */
            blockBackAction = false
        }
    }

    /**
     * The toolbar navigation closes the screen directly instead of walking web history, unless
     * back is blocked.
     */
    override fun onNavigationClick() {
        if (!blockBackAction) {
            super.onBackPressed()
        }
    }

    fun onPageFinished() {
        requestTimeout?.cancel()
        if (_browserState.value !is BrowserState.Error) {
            _browserState.value = BrowserState.Loaded
        }
    }

    fun onError(errorCode: Int) {
        requestTimeout?.cancel()
        // The same connection error text is shown whatever the error code.
        _browserState.value = BrowserState.Error(
            resourceProvider.getString(R.string.eb_consent_site_connection_error_title),
            resourceProvider.getString(R.string.eb_consent_site_connection_error_message)
        )
    }

    fun close() {
        super.onBackPressed()
    }

    fun onLoadStarted() {
        /* A page that does not finish loading within 10 seconds is reported as a request timeout. */
        requestTimeout?.cancel()
        // If neither onPageFinished nor onError cancels the job within 10 s, it reports an error
        // with code 408 on the main dispatcher.
        requestTimeout = viewModelScope.launch {
            withContext(Dispatchers.Default) {
                delay(10_000L)
            }
            onError(408)
        }
    }

    override fun onBackPressed() {
        if (!blockBackAction) {
            // postValue lets this run from any thread; the view replies through onGoBackCompleted.
            _browserGoBack.postValue(Unit)
        }
    }

    fun onGoBackCompleted(goBackCompleted: Boolean) {
        // False means the web view had no history to go back to, so the screen closes instead.
        if (!goBackCompleted) {
            super.onBackPressed()
        }
    }

    private fun deleteUserData(link: String) {
        // Back is blocked before the work starts, so the user cannot leave while deletion runs.
        blockBackAction = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Deletion waits at most 30 s, and onErrorComplete turns a timeout or error into
                // completion, so the steps below always run.
                consentManager.deleteUserData()
                    .timeout(30, TimeUnit.SECONDS)
                    .onErrorComplete()
                    .blockingAwait()
            }

            // Navigation failures are swallowed so cleanup still runs last.
            runCatching {
                if (isNavigatorReady) {
                    isNavigatorReady = false
                    navigator.openBrowser(link)
                }
            }

            applicationCleanupManager.cleanup()
        }
    }
}
