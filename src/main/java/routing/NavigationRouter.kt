package routing

/**
 * Carries out the consent flow's navigation events.
 */
interface NavigationRouter {
    fun navigate(event: NavigationEvent)
}
