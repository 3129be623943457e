/*
 * Ignores its Unit argument and returns the state manager's checkStart result.
 */
package app.consent

internal class StartCheckHandler(private val manager: ConsentManagerImpl) : (Unit) -> Any? {
    override fun invoke(it: Unit): Any? {
        return manager.stateManager.checkStart()
    }
}
