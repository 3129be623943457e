/*
 * Runs the SDK start-up steps in a fixed order. It sets up privacy preferences and preference
 * tracking, starts loading request stats once, hooks config callbacks, records the first launch
 * time, registers networks, announces that initialization is done, loads the config and launches a
 * follow-up coroutine.
 */
package io.bidmachine

import android.content.Context
import android.preference.PreferenceManager
import io.bidmachine.core.AdLogger
import io.bidmachine.internal.InitCoroutine
import io.bidmachine.internal.InitScope
import io.bidmachine.internal.PrivacyPrefs
import io.bidmachine.util.PrefsUtils
import io.bidmachine.utils.task.ExecutorTaskExecutor
import kotlinx.coroutines.launch

class InitTask(
    @JvmField val bidMachine: BidMachineSdk,
    @JvmField val context: Context,
) : Runnable {

    override fun run() {
        // If any step throws, the remaining steps are skipped and the error is logged below.
        runCatching {
            Debugger.setup(context)
            bidMachine.consentSource.prefs = PrivacyPrefs(PreferenceManager.getDefaultSharedPreferences(context))
            val restrictionsHolder = bidMachine.restrictionsHolder
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // The listener is registered before the current values are read, so a change made
            // after the read is still delivered.
            preferences.registerOnSharedPreferenceChangeListener(restrictionsHolder.listener)
            // Read the current values of the tracked preference keys.
            val keys = TrackedPreferences.keys
            for (i in 0 until 7) {
                restrictionsHolder.readPreference(preferences, keys[i])
            }
            val requestStats = bidMachine.requestStats
            // compareAndSet submits the loader only once for this requestStats, even if InitTask
            // runs again.
            if (requestStats.started.compareAndSet(false, true)) {
                val taskExecutor = SdkExecutors.background()
                val loader = RequestStatsLoader(requestStats, context)
                val executorTaskExecutor = taskExecutor as ExecutorTaskExecutor
                // If the executor rejects the loader, the error is ignored and initialization
                // continues.
                try {
                    executorTaskExecutor.executor.execute(loader)
                } catch (e: Throwable) {
                }
            }
            bidMachine.configCache.run {
                addCallback(CallbacksListener(callbacks))
            }
            // A bootupTime of 0 means it is not set yet. The first run stores the current time in
            // preferences, and later runs reuse the stored value instead of replacing it.
            if (bidMachine.bootupTime == 0L) {
                val prefs = sharedPreferences(context)
                var bootupTime = PrefsUtils.getLong(prefs, "first_app_launch_ms", 0L)
                if (bootupTime == 0L) {
                    bootupTime = System.currentTimeMillis()
                    PrefsUtils.putLong(prefs, "first_app_launch_ms", bootupTime)
                }
                bidMachine.bootupTime = bootupTime
            }
            bidMachine.installInfoProvider.initialize(context)
            NetworkRegistry.registerCoreNetworks()
            NetworkRegistry.initializeNetworksAsync(context, null)
            // Listeners are told initialization finished before configCache.load is called.
            bidMachine.notifyInitializationFinished()
            bidMachine.configCache.load()
            AdLogger.log("BidMachine", "Init Kt")
            InitScope.scope.launch(block = InitCoroutine(2, null))
        }.onFailure {
            AdLogger.error(it)
        }
    }

}
