package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The ads manager's scope, on the main thread; one failed job does not cancel the others.
 */
object AdsCoroutineScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
