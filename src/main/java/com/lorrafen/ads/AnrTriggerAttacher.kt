/*
 * Gives the manager's ANR killer a deferred trigger that completes only after startup has finished
 * and the setupJob and initJob have both joined. attach assigns the trigger at once, so until that
 * point the killer holds an incomplete deferred.
 */
package com.lorrafen.ads

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import logging.LogHolder
import java.util.logging.Level

internal class AnrTriggerAttacher(
    private val manager: AdsManager,
    private val scope: CoroutineScope,
) {

    fun attach() {
        val trigger = CompletableDeferred<Unit>()

        // Completes the trigger once startup and both jobs are done
        scope.launch {
            manager.dependencies().startup.completable().await()
            manager.setupJob.join()
            manager.initJob.join()

            trigger.complete(Unit)
        }

        val anrKiller = manager.analyticsController.module.anrKiller
        if (LogHolder.enabled) {
            LogHolder.logger.log(Level.FINE, "[AnrKiller] setTrigger")
        }
        // If the startup completable fails, or the scope is cancelled before then, the trigger is
        // never completed.
        anrKiller.trigger = trigger
    }
}
