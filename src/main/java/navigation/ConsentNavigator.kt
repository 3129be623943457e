/*
 * Keeps a stack of opened consent-flow screens and turns each navigation request into a
 * NavigationEvent for the router. Open calls push the screen class onto the head of backStack, and
 * then navigate() forwards the event. After forwarding, navigate() reports an impression for
 * whatever screen is on top. goBack, popToConsent and clear shrink the stack, and pageFlow emits
 * when there is nothing left to go back to. popToConsent decides how far to unwind by the groups
 * that getConsentGroup assigns.
 */
package navigation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.consent.block.BlockAppFragment
import app.log.ConsentLog
import app.ui.listeners.AdPrefsFragment
import browser.WebFragment
import com.lorrafen.analytics.event.AnalyticsEvent
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsFragment
import consentpages.ConsentRequestPage
import cyviza.CyviZaFragment
import cyvotra.ConsentPage
import io.reactivex.subjects.PublishSubject
import java.util.ArrayDeque
import java.util.logging.Level
import kotlin.reflect.KClass
import purposedetails.PurposeDetailsFragment
import routing.NavigationEvent
import routing.NavigationRouter

internal class ConsentNavigator(
    private val router: NavigationRouter,
    private val dependencies: NavigatorDependencies
) : Navigator {

    /**
     * Emits when goBack finds one screen or fewer, or when popToConsent clears a stack of
     * consent-group screens only; as a PublishSubject it reaches only observers already
     * subscribed.
     */
    private val pageFlow = PublishSubject.create<Unit>()
    /**
     * The head is the current screen; every push here stores null as the second value, and
     * arguments travel only in the NavigationEvent.
     */
    private val backStack = ArrayDeque<Pair<KClass<out Fragment>, Any?>>()

    override fun openWebPage(title: String, url: String) {
        val screenClass = WebFragment::class
        val args = Bundle().apply {
            putString("KEY_URL", url)
            putString("KEY_TITLE", title)
        }
        val event = NavigationEvent.Open(screenClass, args)
        // Pushed before navigate so the impression check sees WebFragment on top; unlike open(),
        // this path pushes even if the same class is already on top.
        backStack.addFirst(Pair(screenClass, null))
        navigate(event)
    }

    override fun openPage(page: ConsentPage) {
        val screenClass = when (page) {
            is ConsentPage.CyviZaPage -> CyviZaFragment::class
            // The terms, terms options and opt-in screens are not in the app.
            else -> return
        }
        open(screenClass)
    }

    override fun openPage(page: ConsentRequestPage) {
        open(
            when (page) {
                // The app's consent page is the ads consent page.
                is ConsentRequestPage.Consent -> CyviZaFragment::class
                is ConsentRequestPage.Options -> ConsentEasyOptionsFragment::class
            }
        )
    }

    /**
     * Skips only when the same class is on top: CyviZa, CyviZa pushes once, but CyviZa, options,
     * CyviZa pushes three entries.
     */
    private fun open(screenClass: KClass<out Fragment>) {
        val currentScreen = backStack.firstOrNull()?.first
        if (currentScreen == screenClass) {
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(Level.WARNING, "[ConsentNavigator] screen $screenClass already opened, skip.")
            }
            return
        }

        val event = NavigationEvent.Open(screenClass, null)
        backStack.addFirst(Pair(screenClass, null))
        navigate(event)
    }

    /**
     * The last screen is never popped; with one screen or none, it signals pageFlow and returns
     * false. Otherwise the head is removed before navigate, so the impression goes to the screen
     * revealed beneath.
     */
    override fun goBack(): Boolean {
        val canGoBack = backStack.size > 1
        return if (canGoBack) {
            backStack.removeFirst()
            navigate(NavigationEvent.Back)
            true
        } else {
            pageFlow.onNext(Unit)
            false
        }
    }

    /**
     * Sends no router event, so the next goBack returns false.
     */
    override fun clear() {
        backStack.clear()
    }

    override fun openAdPreferences() {
        val screenClass = AdPrefsFragment::class
        val event = NavigationEvent.Open(screenClass, null)
        backStack.addFirst(Pair(screenClass, null))
        navigate(event)
    }

    /**
     * Leaves the stack as is, so navigate re-reports an impression for the current top screen, if
     * any.
     */
    override fun openIntent(intent: Intent) {
        val event = NavigationEvent.IntentLaunch(intent)
        navigate(event)
    }

    override fun getEvents(): PublishSubject<Unit> = pageFlow

    override fun openStart() {
        val event = NavigationEvent.Start
        navigate(event)
    }

    /**
     * Pops consent-group screens off the top until a screen of another group, or one with a null
     * group, is on top. Example: AdPrefs, CyviZa, PrivacySettings (top first) pops twice, leaving
     * PrivacySettings. If every entry is consent-group, or the stack is empty, history is cleared
     * without routing and pageFlow fires.
     */
    override fun popToConsent() {
        val targetGroup = ConsentGroup.CONSENT
        // Only pop when the stack holds a screen outside the consent group
        val hasOtherGroup = backStack.any { (screenClass, _) ->
            getConsentGroup(screenClass) != targetGroup
        }

        if (hasOtherGroup) {
            while (backStack.isNotEmpty()) {
                val currentScreen = backStack.firstOrNull()?.first
                val currentGroup = currentScreen?.let { getConsentGroup(it) }
                val onConsentGroup = currentGroup == targetGroup
                if (onConsentGroup) {
                    val handled = goBack()
                    // goBack returns false once a single screen remains, having already emitted on
                    // pageFlow.
                    if (!handled) {
                        break
                    }
                } else {
                    break
                }
            }
        } else {
            clear()
            pageFlow.onNext(Unit)
        }
    }

    override fun openPrivacySettings() {
        val screenClass = PrivacySettingsFragment::class
        val event = NavigationEvent.Open(screenClass, null)
        backStack.addFirst(Pair(screenClass, null))
        navigate(event)
    }

    override fun openPurposeDetails(purposeData: PurposeData) {
        val screenClass = PurposeDetailsFragment::class
        val args = Bundle().apply { putParcelable("KEY_PURPOSE_DATA", purposeData) }
        val event = NavigationEvent.Open(screenClass, args)
        backStack.addFirst(Pair(screenClass, null))
        navigate(event)
    }

    override fun showBlocked() {
        val event = NavigationEvent.Open(BlockAppFragment::class, null)

        // The stack is emptied before navigate and the block screen is not pushed, so no
        // impression is sent and a later goBack returns false.
        backStack.clear()
        navigate(event)
    }

    /**
     * Routes first, then reports an impression keyed on the stack head as left by the caller's
     * push or pop; an empty stack reports nothing.
     */
    private fun navigate(event: NavigationEvent) {
        router.navigate(event)

        val topFragment = backStack.firstOrNull()?.first
        if (topFragment != null) {
            val sender = dependencies.sender
            val analytics = dependencies.analytics
            when (topFragment) {
                ConsentEasyOptionsFragment::class -> {
                    // The listener gets the builder before it is built and sent; the next two
                    // branches follow the same order.
                    val builder = AnalyticsEvent.Builder("gdpr_terms_options_impression", false, false)
                    analytics.onEvent(builder)
                    sender.send(builder.build())
                }

                CyviZaFragment::class -> {
                    val builder = AnalyticsEvent.Builder("gdpr_ads_impression", false, false)
                    analytics.onEvent(builder)
                    sender.send(builder.build())
                }

                AdPrefsFragment::class -> {
                    val builder = AnalyticsEvent.Builder("gdpr_ads_preferences_impression", false, false)
                    analytics.onEvent(builder)
                    sender.send(builder.build())
                }

                PrivacySettingsFragment::class, WebFragment::class -> {
                    // Ignored
                }

                else -> {
                    // Reached for PurposeDetailsFragment and any other unlisted class.
                    if (ConsentLog.isEnabled) {
                        ConsentLog.logger.log(Level.WARNING, "[ConsentNavigator] fragment impression wasn't handled, class=$topFragment")
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Returns null for unlisted classes such as PurposeDetailsFragment or BlockAppFragment,
         * which popToConsent counts as another group; each such lookup logs a warning when logging
         * is on.
         */
        private fun getConsentGroup(kc: KClass<*>): ConsentGroup? {
            return when (kc) {
                CyviZaFragment::class,
                AdPrefsFragment::class,
                ConsentEasyOptionsFragment::class,
                    -> ConsentGroup.CONSENT

                PrivacySettingsFragment::class -> ConsentGroup.PRIVACY_SETTINGS

                WebFragment::class -> ConsentGroup.BROWSER

                else -> {
                    if (ConsentLog.isEnabled) {
                        ConsentLog.logger.log(Level.WARNING, "[ConsentNavigator] consent group is not defined for class=$kc")
                    }
                    null
                }
            }
        }
    }
}
