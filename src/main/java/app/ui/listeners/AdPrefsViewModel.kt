package app.ui.listeners

import adprefs.AdPrefsSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.consent.ConsentManager
import com.lorrafen.art.puzzle.R
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.lorrafen.consent2.agreement.gdpr.vendorlist.VendorList
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import consent2.ConsentEvent
import consent2.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.Consent2Factory

/**
 * The ad preferences page: the vendor list's purposes, grouped as its stacks say, and its
 * features, with the person's choices. Without the list (no connection) the page stays empty and
 * shows no buttons.
 */
internal class AdPrefsViewModel(
    navigator: Consent2Factory,
    private val consentManager: ConsentManager,
    vendorList: () -> VendorList?
) : BaseConsentViewModel<Consent2Factory>(navigator) {

    /**
     * Set once the vendor list has loaded.
     */
    lateinit var settings: AdPrefsSettings

    /**
     * Events for a ConsentDialog host, which the app does not use.
     */
    @JvmField
    val navigationEvents = MutableLiveData<events.ConsentEvent>()

    private val items = MutableLiveData<List<ListItem>>()
    val listItems: LiveData<List<ListItem>> = items

    private val action = MutableLiveData(ConsentAction.NONE)
    val buttonAction: LiveData<ConsentAction> = action

    private val progress = MutableLiveData(true)
    val progressBar: LiveData<Boolean> = progress

    private val dialogVisible = MutableLiveData(false)
    val dialogGdprVisible: LiveData<Boolean> = dialogVisible

    private val dialogs = MutableLiveData<ConsentEvent>()
    val gdprDialogs: LiveData<ConsentEvent> = dialogs

    init {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) { vendorList() }
            progress.value = false
            if (list != null) {
                settings = AdPrefsSettings(consentManager, list)
                update()
            }
        }
    }

    /**
     * Leaving tells of legitimate interest first: that the changes are not kept, or that it stays
     * allowed.
     */
    override fun onBackPressed() {
        when {
            !::settings.isInitialized -> leave()
            settings.hasChanges() -> showDialog(ConsentEvent.First)
            settings.isLegIntAllowed() -> showDialog(ConsentEvent.Second)
            else -> leave()
        }
    }

    /**
     * The page is left before the consent is kept, which may end the flow.
     */
    fun onAcceptAllAndExitClicked() {
        if (leave()) {
            settings.acceptAll()
        }
    }

    fun onSaveAndExitClicked() {
        if (leave()) {
            settings.save()
        }
    }

    fun onItemClick(item: PurposeGroupItemData) = toggleExpanded(item)

    fun onItemClick(item: PurposeItemData) = toggleExpanded(item)

    fun onItemClick(item: FeatureItemData) = toggleExpanded(item)

    fun onPurposeCheckedChanged(item: PurposeItemData) {
        settings.togglePurpose(item.purposeData.id)
        update()
    }

    fun onLegIntCheckedChanged(item: PurposeItemData) {
        if (!settings.toggleLegInt(item.purposeData.id)) {
            showDialog(ConsentEvent.Third)
        }
        update()
    }

    fun onGroupCheckedChanged(item: PurposeGroupItemData) {
        settings.toggleGroup(item)
        update()
    }

    fun onPurposeDataClick(purposeData: PurposeData) {
        navigator.openPurposeDetails(purposeData)
    }

    fun dismiss() {
        dialogVisible.value = false
    }

    private fun toggleExpanded(item: ListItem) {
        settings.toggleExpanded(item)
        update()
    }

    private fun showDialog(event: ConsentEvent) {
        dialogVisible.value = true
        dialogs.value = event
    }

    private fun update() {
        items.value = listOf(AdPrefsLabelData(R.string.eb_consent_ads_pref_purposes)) +
            settings.purposeItems() +
            listOf(DividerItem.DEFAULT, AdPrefsLabelData(R.string.eb_consent_ads_pref_features)) +
            settings.featureItems() +
            SpacerItem.SPACER
        action.value = when {
            settings.hasChanges() -> ConsentAction.SAVE
            settings.isAllAccepted() -> ConsentAction.ACCEPT_NOT_CHANGED
            else -> ConsentAction.ACCEPT_ALL
        }
    }
}

/**
 * Leaves an ad preferences page once; false when an action left it already.
 */
internal fun BaseConsentViewModel<Consent2Factory>.leave(): Boolean {
    if (!isNavigatorReady) {
        return false
    }
    isNavigatorReady = false
    navigator.finish()
    return true
}
