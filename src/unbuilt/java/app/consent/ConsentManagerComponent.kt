/*
 * Declares the consent manager's surface: a scope getter, clear and release hooks, a start call,
 * and a notification that the consent flow finished. It also declares accessors for the trackers,
 * controllers, state manager, settings and network monitor it exposes.
 */
package app.consent

import app.cleanup.CleanupSettings
import ccpa.CcpaController
import consent.ConsentController
import network.NetworkMonitor
import optin.OptInController
import state.StateManager
import tracking.Tracker

interface ConsentManagerComponent {

    fun getScope(): f30.f

    fun clear()

    fun release()

    fun getEventTracker(): Tracker

    fun getConsentStorage(): Tracker

    fun getGdprController(): ConsentController

    fun getStateManager(): StateManager

    fun getOptInController(): OptInController

    fun getConsentSettings(): CleanupSettings

    fun getCcpaController(): CcpaController

    fun getNetworkMonitor(): NetworkMonitor

    fun onConsentFlowFinished()

    fun start(): c30.j

}
