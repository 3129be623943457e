package com.lorrafen.consent2.ui.navigation

import routing.NavigationEvent
import routing.NavigationRouter

/**
 * The consent flow's router. It hands each navigation event to the navigator of the resumed
 * ConsentActivity, and keeps the events, in order, while no navigator is attached (the activity
 * is not open yet, paused or being recreated), to hand them over when one is.
 */
class ConsentNavigatorHolder : NavigationRouter {

    private var navigator: NavigationRouter? = null
    private val pending = ArrayDeque<NavigationEvent>()

    fun setNavigator(navigator: NavigationRouter) {
        this.navigator = navigator
        // An event may detach the navigator (the activity finishes), so the rest stays pending.
        while (this.navigator === navigator && pending.isNotEmpty()) {
            navigator.navigate(pending.removeFirst())
        }
    }

    fun removeNavigator() {
        navigator = null
    }

    override fun navigate(event: NavigationEvent) {
        navigator?.navigate(event) ?: pending.addLast(event)
    }
}
