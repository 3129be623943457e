/*
 * Opens a URI by the first suitable route, and can also send a NetworkRequest to a URL. launch
 * first offers the URI to a fixed chain of deeplink processors. If none claims it, launch falls
 * back on the scheme: web links run on the executor of the shared PrivacyPrefs instance, and other
 * schemes become intents. launchUrl parses a string and takes the same path, while fetchUrl builds
 * a request and schedules it on NetworkRequest.DISPATCHER.
 */
package io.bidmachine.rendering.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import io.bidmachine.RenderingUtils
import io.bidmachine.UserAgentManager
import io.bidmachine.iab.mraid.MraidCalendarHandler
import io.bidmachine.internal.PrivacyPrefs
import io.bidmachine.rendering.RepositoryProvider
import io.bidmachine.rendering.internal.deeplinkprocessor.AppDeeplinkProcessor
import io.bidmachine.rendering.internal.deeplinkprocessor.CalendarDeeplinkProcessor
import io.bidmachine.rendering.internal.deeplinkprocessor.DeeplinkProcessor
import io.bidmachine.rendering.internal.deeplinkprocessor.FallbackDeeplinkProcessor
import io.bidmachine.util.ContextResolver
import io.bidmachine.util.ExceptionError
import io.bidmachine.util.JsonConstants
import io.bidmachine.util.LaunchResult
import io.bidmachine.util.TaskExecutor
import io.bidmachine.util.UriUtils
import io.bidmachine.util.UrlCallback
import io.bidmachine.util.UrlLaunchCallback
import java.util.concurrent.ExecutorService

object UriLauncher {

    /**
     * One PrivacyPrefs instance is shared by the calendar processor and the web-link branch of
     * launch.
     */
    private val launchHelper = PrivacyPrefs()

    private val deepLinkProcessor = CalendarDeeplinkProcessor(MraidCalendarHandler(), launchHelper)

    private val fallbackProcessor = FallbackDeeplinkProcessor()

    /**
     * Order matters: launch hands the URI to the first processor whose canHandle returns true, so
     * the calendar processor is asked before the fallback one, and the app processor sees only
     * URIs that neither of them claims.
     */
    private val processors = listOf<DeeplinkProcessor>(
        deepLinkProcessor,
        fallbackProcessor,
        AppDeeplinkProcessor()
    )

    fun launch(context: Context, uri: Uri, launchListener: UrlCallback<LaunchResult>?) {
        for (processor in processors) {
            if (processor.canHandle(uri)) {
                processor.handle(context, uri, launchListener)
                return
            }
        }

        if ("http" == uri.scheme || "https" == uri.scheme) {
            // The background task captures only the application context, not the caller's context.
            val applicationContext = context.applicationContext
            (launchHelper.executor as ExecutorService).execute {
                launchHelper.launch(applicationContext, uri, launchListener)
            }
        } else if (uri.scheme != null) {
            val intent = ContextResolver.createIntent(context, uri.toString())
            // The value returned by createIntent is passed to the listener through
            // TaskExecutor.postResult.
            TaskExecutor.postResult(intent, launchListener)
        } else {
            RenderingUtils.logMessage(
                "IntentLauncher",
                "launch - Invalid uri: %s",
                true,
                uri
            )
            TaskExecutor.postResult(LaunchResult.INVALID_URI, launchListener)
        }
    }

    fun launchUrl(context: Context, url: String, listener: UrlLaunchCallback?) {
        val uri = UriUtils.parseUri(url)
        launch(context, uri, listener)
    }

    fun fetchUrl(url: String?) {
        val preparedUrl = JsonConstants.prepareUrl(url)
        // A null or empty prepared URL sends nothing.
        if (preparedUrl.isNullOrEmpty()) {
            return
        }
        val request = NetworkRequest<String>(
            preparedUrl,
            HashMap<String, String>().apply {
                // The User-Agent header is added only when RepositoryProvider.listener is set and
                // yields a non-empty agent string; otherwise the header map stays empty.
                val bidMachineParams = RepositoryProvider.listener
                val userAgent = if (bidMachineParams != null) {
                    UserAgentManager.getUserAgent(
                        bidMachineParams.context
                    )
                } else {
                    null
                }
                if (!TextUtils.isEmpty(userAgent)) {
                    this["User-Agent"] = userAgent!!
                }
            },
            HashMap<String, String>(),
            null,
            null
        )

        // Cancel whatever the request still has pending before scheduling it again
        val executor = NetworkRequest.DISPATCHER
        val previousExecutor = request.taskManager
        val previousTask = request.requestTask
        if (previousExecutor != null && previousTask != null) {
            previousExecutor.cancel(previousTask)
        }
        request.requestTask = null
        // The dispatcher and the new task are stored on the request before execute, so that a
        // later cancel through request.taskManager can reach this task.
        request.taskManager = executor
        val task = request.RequestTask()
        request.requestTask = task
        // If the executor rejects the task, the error goes to request.notifyError instead of
        // reaching the caller.
        try {
            executor.execute(task)
        } catch (e: Throwable) {
            request.notifyError(ExceptionError(e))
        }
    }
}
