package com.lorrafen.ads

import activity.ActivityTracker
import android.app.Application
import android.content.Context
import delay.AdShowDelay
import delay.AdShowDelayState
import events.AdStageFlow
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import scope.AdsCoroutineScope
import session.SessionTracker

/**
 * The ads manager as far as the app's start needs it: activity and session tracking, ad auto
 * close, ad stats, the ad show delay and the ANR killer's trigger. The ad loading and showing
 * stack is left out of the build (README).
 */
class AdsManager(context: Context) {

    class Config(val adShowDelayEnabled: Boolean)

    class AdShowDelayHolder {
        val stateFlow: StateFlow<AdShowDelayState> =
            MutableStateFlow(AdShowDelayState(AdShowDelay.None, AdShowDelay.None, AdShowDelay.None))
    }

    class Component {
        val adShowDelay = AdShowDelayHolder()
    }

    class Startup {
        private val subject = CompletableSubject.create()

        fun completable(): Completable = subject

        fun complete() = subject.onComplete()
    }

    class Dependencies {
        val startup = Startup()
    }

    class AnrKiller {
        var trigger: Deferred<Unit>? = null
    }

    class AnalyticsModule {
        val anrKiller = AnrKiller()
    }

    class AnalyticsController {
        val module = AnalyticsModule()
    }

    private val application = context.applicationContext as Application
    private val dependencies = Dependencies()
    private val config = Config(adShowDelayEnabled = false)
    private val stats = AdStatsImpl()

    val activityTracker = ActivityTracker(application)
    val sessionTracker = SessionTracker(application)
    val adActivityTracker = activityTracker.createTracker()
    val adStageFlow = AdStageFlow()
    val adsManagerComponent = Component()
    val analyticsController = AnalyticsController()

    /** The ad show delay state: the component's flow while delays are on, else one state of None. */
    val adShowDelayFlow: Flow<AdShowDelayState> = flow { AdShowDelayFlowCollector(this, this@AdsManager).run() }

    val setupJob: Job = AdsCoroutineScope.launch {
        AdAutoCloseManager(activityTracker, sessionTracker)
        val updater = AdStatsTimestampUpdater(stats)
        AdsCoroutineScope.launch { AdStatsFilterFlow(adStageFlow).collect { updater.onStage(it) } }
    }

    val initJob: Job = AdsCoroutineScope.launch {
        setupJob.join()
        dependencies.startup.complete()
    }

    init {
        AnrTriggerAttacher(this, AdsCoroutineScope).attach()
    }

    fun dependencies(): Dependencies = dependencies

    fun currentConfig(): Config = config

    companion object {
        @JvmStatic
        fun isAdShowDelayed(config: Config): Boolean = config.adShowDelayEnabled
    }
}
