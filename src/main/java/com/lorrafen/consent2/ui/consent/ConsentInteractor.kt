package com.lorrafen.consent2.ui.consent

import com.lorrafen.consent2.Consent
import consentpages.ConsentRequestPage
import io.reactivex.Observable

/**
 * The consent flow as its host activity drives it, through the consent flow's navigator.
 */
internal class ConsentInteractor(consent: Consent) {

    private val navigator = consent.navigator

    /**
     * Starts the flow anew from the page the open mode shows first.
     */
    fun startConsentFlow(openMode: ConsentOpenMode) {
        navigator.clear()
        when (openMode) {
            ConsentOpenMode.NORMAL -> navigator.openPage(ConsentRequestPage.Options.Easy)
        }
    }

    /**
     * Goes back a page; on the first page this ends the flow.
     */
    fun onBackPressed() {
        navigator.goBack()
    }

    /**
     * Emits each time the flow has no page left to show: back from its first page, or its pages
     * closed once the person answered.
     */
    fun isReadyToFinish(): Observable<Unit> = navigator.getEvents()
}
