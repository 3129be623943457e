package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the shared coroutine scopes run on.
 */
object DispatcherProvider {
    val io: CoroutineDispatcher = Dispatchers.IO

    val default: CoroutineDispatcher = Dispatchers.Default
}
