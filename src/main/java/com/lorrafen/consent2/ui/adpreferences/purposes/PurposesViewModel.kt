/*
 * Loads the vendor list off the main thread when created, then builds AdPrefsSettings from it and
 * publishes the list items. Every toggle goes through settings and is followed by update, which
 * republishes the whole item list. One-off prompts, such as no connection or unsaved changes, go
 * out through commandsQueue. Accept all and save are applied only when leave returns true.
 */
package com.lorrafen.consent2.ui.adpreferences.purposes

import adprefs.AdPrefsSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.consent.ConsentManager
import app.ui.listeners.PurposeGroupItemData
import app.ui.listeners.PurposeItemData
import app.ui.listeners.leave
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.lorrafen.consent2.agreement.gdpr.vendorlist.VendorList
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import commands.PurposesCommand
import consent2.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.Consent2Factory

/**
 * The purposes page: the vendor list's purpose groups and purposes with the person's choices.
 * The save buttons work once the list has loaded; without it (no connection) the page says so
 * and is left.
 */
internal class PurposesViewModel(
    navigator: Consent2Factory,
    private val consentManager: ConsentManager,
    vendorList: () -> VendorList?
) : BaseConsentViewModel<Consent2Factory>(navigator) {

    /**
     * The toggle and save methods use this unchecked; until it is set the list is empty and the
     * save buttons are disabled.
     */
    private lateinit var settings: AdPrefsSettings

    private val commands = MutableLiveData<PurposesCommand>()
    val commandsQueue: LiveData<PurposesCommand> = commands

    private val groups = MutableLiveData<List<ListItem>>()
    val purposeGroups: LiveData<List<ListItem>> = groups

    /**
     * Starts false and turns true only once settings exist.
     */
    private val saveButtonsEnabled = MutableLiveData(false)
    val isSaveButtonsEnabled: LiveData<Boolean> = saveButtonsEnabled

    private val progressBarVisible = MutableLiveData(true)
    val isProgressBarVisible: LiveData<Boolean> = progressBarVisible

    init {
        viewModelScope.launch {
            // vendorList runs on the IO dispatcher, and the code after it resumes on the view
            // model scope's main dispatcher, where setting LiveData values is allowed.
            val list = withContext(Dispatchers.IO) { vendorList() }
            // The progress bar hides whether or not the list arrived.
            progressBarVisible.value = false
            if (list == null) {
                commands.value = PurposesCommand.NoConnection
            } else {
                settings = AdPrefsSettings(consentManager, list)
                saveButtonsEnabled.value = true
                update()
            }
        }
    }

    /**
     * With changes not saved the person is asked first.
     */
    override fun onNavigationClick() {
        // The isInitialized check covers a list that is still loading or never loaded: with no
        // settings there is nothing to save, so the page is left at once.
        if (::settings.isInitialized && settings.hasChanges()) {
            commands.value = PurposesCommand.UnsavedChanges
        } else {
            leave()
        }
    }

    fun onConfirmExitSaveClicked() {
        // Saving from the unsaved-changes prompt takes the same leave-then-save path as the save
        // button.
        onSaveChangesAndExitClicked()
    }

    fun onConfirmExitDiscardClicked() {
        leave()
    }

    fun onNetworkErrorOkClicked() {
        leave()
    }

    /**
     * The page is left before the consent is kept, which may end the flow.
     */
    fun onAcceptAllAndExitClicked() {
        // When leave returns false, nothing is kept.
        if (leave()) {
            settings.acceptAll()
        }
    }

    fun onSaveChangesAndExitClicked() {
        if (leave()) {
            settings.save()
        }
    }

    fun togglePurposeSelection(item: PurposeItemData) {
        settings.togglePurpose(item.purposeData.id)
        update()
    }

    fun toggleLegIntPurposeSelection(item: PurposeItemData) {
        settings.toggleLegInt(item.purposeData.id)
        update()
    }

    fun togglePurposeExpansion(item: ListItem) {
        settings.toggleExpanded(item)
        update()
    }

    fun toggleGroupSelection(group: PurposeGroupItemData) {
        settings.toggleGroup(group)
        update()
    }

    fun openPurposeLearnMore(purpose: PurposeData) {
        navigator.openPurposeDetails(purpose)
    }

    private fun update() {
        // Each change republishes the full list from settings; the adapter passes the old and new
        // lists to dispatchDiff.
        groups.value = settings.purposeItems()
    }
}
