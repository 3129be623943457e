/*
 * Builds ConsentEasyOptionsViewModel for a saved-state owner, handing each new instance the four
 * dependencies this factory holds.
 */
package com.lorrafen.consent2.ui.consentrequest.options

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import tracking.ConsentLogger
import consentnav.ConsentRequestNavigator
import resources.ResourceProvider
import app.consent.ConsentManager

internal class ConsentEasyOptionsViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val navigator: ConsentRequestNavigator,
    private val consentManager: ConsentManager,
    private val consentLogger: ConsentLogger,
    private val resourceProvider: ResourceProvider
) : AbstractSavedStateViewModelFactory(owner, null) {

    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The check passes when the requested class is ConsentEasyOptionsViewModel or one of its
        // supertypes, such as ViewModel. Any other class, for example an unrelated ViewModel
        // subclass, throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(ConsentEasyOptionsViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // The cast to T holds because the check above proved that T is a supertype of the created
        // class.
        @Suppress("UNCHECKED_CAST")
        return ConsentEasyOptionsViewModel(
            navigator,
            consentManager,
            consentLogger,
            resourceProvider
        ) as T
    }
}
