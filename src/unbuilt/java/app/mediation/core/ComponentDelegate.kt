/*
 * Exposes the AdComponents services by forwarding each getter to the adComponents held by the
 * holder. The holder's adComponents is read again on every call instead of being cached, so each
 * lookup sees whatever that property returns at that moment.
 */
package app.mediation.core

import adcomponents.AdComponents
import adconfig.AdConfigProvider
import adcontext.ComponentHolder
import analytics.Analytics
import events.EventBus
import preferences.PreferenceStore
import scope.ScopeProvider
import time.Clock

class ComponentDelegate(
    val config: AdConfigProvider,
    val components: ComponentHolder
) : AdComponents {

    override fun getAnalytics(): Analytics = components.adComponents.getAnalytics()

    override fun getClock(): Clock = components.adComponents.getClock()

    override fun getEventBus(): EventBus = components.adComponents.getEventBus()

    override fun getPreferences(): PreferenceStore =
        components.adComponents.getPreferences()

    override fun getScopeProvider(): ScopeProvider =
        components.adComponents.getScopeProvider()

}
