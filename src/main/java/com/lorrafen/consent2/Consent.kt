package com.lorrafen.consent2

import android.content.Context
import app.consent.ConsentManager
import app.consent.ConsentManagerImpl
import com.lorrafen.analytics.Analytics
import com.lorrafen.consent2.ui.navigation.ConsentNavigatorHolder
import consent.analytics.CcpaStateWriter
import consent.analytics.GdprStateWriter
import events.CompositeEventListener
import navigation.ConsentNavigator
import navigation.Navigator
import navigation.NavigatorDependencies
import resources.ResourceProvider
import session.SessionTracker
import tracking.EventSender

/**
 * The consent library: the consent manager, the consent flow's navigator and the holder through
 * which that navigator reaches the open ConsentActivity. The app's modules set it up when the
 * process starts (xn.ModuleRegistry).
 */
class Consent private constructor(context: Context, sessionTracker: SessionTracker) {

    val consentManager: ConsentManager = ConsentManagerImpl(context, sessionTracker)

    val consentNavigatorHolder = ConsentNavigatorHolder()

    internal val navigator: Navigator = ConsentNavigator(
        consentNavigatorHolder,
        NavigatorDependencies(
            EventSender(Analytics),
            CompositeEventListener(setOf(GdprStateWriter(consentManager), CcpaStateWriter(consentManager.ccpaConsent)))
        )
    )

    val resourceProvider = ResourceProvider(context.applicationContext)

    companion object {

        @Volatile
        private var consent: Consent? = null

        /**
         * The library; throws IllegalArgumentException until [init] has set it up.
         */
        val instance: Consent
            get() = requireNotNull(consent) { "Consent is not initialized" }

        fun init(context: Context, sessionTracker: SessionTracker) {
            consent = Consent(context, sessionTracker)
        }
    }
}
