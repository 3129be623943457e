package com.lorrafen.consent2.ui.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrafen.consent2.Consent
import consent.ui.subscribeToIsReadyToFinish
import kotlinx.coroutines.launch

/**
 * The consent flow of ConsentActivity: it starts the flow, passes back presses on, and tells the
 * activity when the flow is ready to show and when it has finished.
 */
internal class ConsentViewModel(
    consent: Consent,
    private val openMode: ConsentOpenMode
) : ViewModel() {

    val interactor = ConsentInteractor(consent)

    private val flowReady = MutableLiveData<Unit>()
    val consentFlowReady: LiveData<Unit> = flowReady

    private val flowFinished = MutableLiveData<Unit>()
    val consentFlowFinished: LiveData<Unit> = flowFinished

    init {
        viewModelScope.launch {
            subscribeToIsReadyToFinish(this@ConsentViewModel)
        }
    }

    /**
     * A new flow starts from its first page and is then ready to show; without [startConsentFlow]
     * the pages restored with the activity carry on.
     */
    fun onStart(startConsentFlow: Boolean) {
        if (startConsentFlow) {
            interactor.startConsentFlow(openMode)
            flowReady.value = Unit
        }
    }

    fun onBackPressed() {
        interactor.onBackPressed()
    }

    fun onReadyToFinish() {
        flowFinished.value = Unit
    }
}
