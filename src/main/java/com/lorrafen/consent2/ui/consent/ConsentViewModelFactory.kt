/*
 * Gives a ViewModelProvider the consent flow's ConsentViewModel, built from the held Consent and
 * open mode.
 */
package com.lorrafen.consent2.ui.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorrafen.consent2.Consent

internal class ConsentViewModelFactory(
    private val consent: Consent,
    private val openMode: ConsentOpenMode
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A requested supertype such as ViewModel passes too, since a ConsentViewModel is one.
        if (!modelClass.isAssignableFrom(ConsentViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        @Suppress("UNCHECKED_CAST")
        return ConsentViewModel(consent, openMode) as T
    }
}
