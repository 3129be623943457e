package app.scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The scope config requests run in, on the IO dispatcher.
 */
object ConfigScope {
    val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
