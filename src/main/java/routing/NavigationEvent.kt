package routing

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * What the consent flow asks of the screen that shows its pages.
 */
sealed class NavigationEvent {

    /**
     * Shows a new page of class [screen], created with [args], over the current one.
     */
    class Open(val screen: KClass<out Fragment>, val args: Bundle?) : NavigationEvent()

    /**
     * Returns to the page under the current one.
     */
    object Back : NavigationEvent()

    /**
     * Starts an activity outside the flow, such as a browser.
     */
    class IntentLaunch(val intent: Intent) : NavigationEvent()

    /**
     * Returns to the flow's first page, dropping every page above it.
     */
    object Start : NavigationEvent()
}
