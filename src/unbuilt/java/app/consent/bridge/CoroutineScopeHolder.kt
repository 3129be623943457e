/*
 * Holds one shared scope value, created once from the background executor.
 */
package app.consent.bridge

import concurrency.BackgroundExecutors

object CoroutineScopeHolder {
    val scope: i30.c_2 = i30.c_2(BackgroundExecutors.executor)
}
