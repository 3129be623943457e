/*
 * Builds the objects used by crash report delivery: a use case that sends stored reports, a
 * scheduler-backed delivery handler, and the repository both of them read. The two public function
 * properties are the entry points the upload worker calls. They can be reassigned, and each call
 * builds fresh instances from the given context. Shared settings come from the service locator's
 * reporting config.
 */
package com.moloco.sdk.internal.error.crash.delivery

import android.content.Context
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.android_context.AndroidContextInitializer
import com.moloco.sdk.internal.error.crash.CrashMetricsRecorder
import com.moloco.sdk.internal.error.crash.data.CrashReportRepository
import com.moloco.sdk.internal.error.crash.data.CrashReportRepositoryImpl
import com.moloco.sdk.internal.error.crash.data.local.CrashReportDb
import com.moloco.sdk.internal.error.crash.data.local.CrashReportLocalDataSource
import com.moloco.sdk.internal.error.crash.data.network.NetworkDataSourceImpl
import com.moloco.sdk.internal.error.crash.data.network.NetworkUrl
import com.moloco.sdk.internal.services.AppInfoProvider
import com.moloco.sdk.internal.services.NetworkStatusMonitor
import com.moloco.sdk.service_locator.ServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentWorkSchedulerImpl
import s10.b_2

/**
 * Wires the crash report delivery pathway together: local store, delivery handler and
 * repository. The factories are replaceable at runtime.
 */
object CrashReportDeliveryProvider {
    /**
     * Volatile so that a factory replaced on one thread is seen by worker threads that call it
     * later.
     */
    @Volatile
    var getRepository: (Context) -> CrashRepository = { context ->
        createDeliveryService(context)
    }

    @Volatile
    var getDeliveryHandler: (Context) -> CrashScanStore = { context ->
        createDeliveryImpl(context)
    }

    /**
     * Combines a new repository, a network data source with the located API client, the app
     * version, the current network state, the reporting config and a metrics callback for each
     * outcome.
     */
    private fun createDeliveryService(context: Context): SendPendingCrashReportsUseCaseImpl {
        return SendPendingCrashReportsUseCaseImpl(
            repository = createRepository(context),
            networkDataSource = NetworkDataSourceImpl(
                apiClient = resolveServiceLocator(context),
                baseDeliveryUrl = NetworkUrl.create("")?.value,
            ),
            currentAppVersionProvider = { AppInfoProvider(context).invoke().appVersion },
            isNetworkAvailable = NetworkStatusMonitor(context)::isNetworkAvailable,
            config = ServiceLocator.SdkModule.reportingConfig, recordOutcome = CrashMetricsRecorder(MetricsRecorder.withNoMediation())::recordReportOutcome,
        )
    }

    /**
     * Resolves the API client from the service locator. If that fails, initializes the Android
     * context from the application context of the given [context] and resolves it once more.
     */
    private fun resolveServiceLocator(context: Context): b_2 {
        // On the first failure the Android context is initialized and the lookup is tried once
        // more. If that second lookup fails, its exception reaches the caller unwrapped.
        val result = runCatching { ServiceLocator.ApiModule.apiClient }
        if (result.exceptionOrNull() != null) {
            AndroidContextInitializer.initialize(context.applicationContext)
            return ServiceLocator.ApiModule.apiClient
        }
        return result.getOrThrow()
    }

    /**
     * Each call creates a new repository over the crash report database's dao, so the delivery
     * service and the delivery handler each hold their own repository.
     */
    internal fun createRepository(context: Context): CrashReportRepository {
        return CrashReportRepositoryImpl(
            localDataSource = CrashReportLocalDataSource(CrashReportDb.getInstance(context).dao()),
            config = ServiceLocator.SdkModule.reportingConfig,
        )
    }

    /**
     * Pairs a scheduler made from this context with its own repository, which enqueueAllPending
     * reads from.
     */
    internal fun createDeliveryImpl(context: Context): CrashReportDeliveryImpl {
        return CrashReportDeliveryImpl(
            persistentWorker = PersistentWorkSchedulerImpl(context),
            repository = createRepository(context),
        )
    }
}
