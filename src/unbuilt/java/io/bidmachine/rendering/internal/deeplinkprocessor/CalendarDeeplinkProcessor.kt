/*
 * Turns a "calendar" scheme deeplink into a calendar insert screen. canHandle gates on the scheme.
 * processUrl parses the eventJson query parameter into an MraidCalendarEvent with the handler's
 * URL parser, copies its fields into an INSERT intent on the events content URI and launches it
 * through a chooser. Every path ends by reporting exactly one ProcessResult to the callback
 * through TaskExecutor: FAILURE when parsing yields nothing or the launch throws, SUCCESS
 * otherwise. The launch goes through the companion helper rather than calling startActivity
 * directly.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

import io.bidmachine.ErrorLogger
import io.bidmachine.iab.mraid.MraidCalendarEvent
import io.bidmachine.iab.mraid.MraidHandler
import io.bidmachine.iab.mraid.MraidLogger
import io.bidmachine.iab.mraid.MraidNativeFeatureUrlParser
import io.bidmachine.iab.utils.LogUtils
import io.bidmachine.internal.PrivacyPrefs
import io.bidmachine.util.ProcessResult
import io.bidmachine.util.TaskExecutor
import io.bidmachine.util.UrlCallback

/**
 * The handler is used only for its URL parser, which must be a MraidNativeFeatureUrlParser; any
 * other type makes the cast throw inside the try, so it is treated as a parse failure.
 */
internal class CalendarDeeplinkProcessor(private val mraidHandler: MraidHandler, privacyPrefs: PrivacyPrefs) : DeeplinkProcessor {

    /**
     * The match is exact and case-sensitive, and a null scheme never matches.
     */
    override fun canHandle(uri: Uri): Boolean {
        return "calendar" == uri.scheme
    }

    override fun processUrl(context: Context, uri: Uri, allowUnsecureNavigationCallback: UrlCallback) {
        // Any exception from the cast, the query lookup or the parse is logged and collapses to
        // null, so it takes the same failure path as a parse that returns null.
        val mraidCalendarEvent: MraidCalendarEvent? = try {
            (mraidHandler.urlParser as MraidNativeFeatureUrlParser).parse(Uri.decode(uri.getQueryParameter("eventJson")))
        } catch (e: Exception) {
            MraidLogger.d("MraidNativeFeatureUrlParser", e)
            null
        }
        val failedResult = ProcessResult.FAILURE
        // Reports FAILURE and returns before any intent is built or launched.
        if (mraidCalendarEvent == null) {
            LogUtils.instance.log(4, "MraidCalendarDeeplinkProcessor", "processUrl (mraidCalendarEvent is null)", arrayOfNulls<Any>(0))
            TaskExecutor.notifyResult(failedResult, allowUnsecureNavigationCallback)
            return
        }

        // Title and begin time are always set; each optional field is added only when it is
        // non-null and is otherwise left out of the intent.
        val intent = Intent("android.intent.action.INSERT")
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra("title", mraidCalendarEvent.title)
            .putExtra("beginTime", mraidCalendarEvent.start.time)
            .also { startTime -> mraidCalendarEvent.end?.let { startTime.putExtra("endTime", it.time) } }
            .also { description -> mraidCalendarEvent.description?.let { description.putExtra("description", it) } }
            .also { location -> mraidCalendarEvent.location?.let { location.putExtra("eventLocation", it) } }
            .also { status ->
                mraidCalendarEvent.status?.let {
                    // Status mapping: "confirmed" gives 1, "cancelled" gives 2, and any other
                    // string, e.g. "tentative", gives 0.
                    status.putExtra("eventStatus", if (it == "confirmed") 1 else if (it == "cancelled") 2 else 0)
                }
            }
            .also { availability ->
                mraidCalendarEvent.availability?.let {
                    // The second test is negated: "transparent" gives 1, "opaque" gives 0, and any
                    // other value, e.g. "tentative", gives 2.
                    availability.putExtra(
                        "availability",
                        if (it == "transparent") 1 else if (it != "opaque") 2 else 0
                    )
                }
            }
            .also { rrule -> mraidCalendarEvent.rrule?.let { rrule.putExtra("rrule", it) } }
        // NEW_TASK is needed because the launch uses the application context, which is not an
        // activity and so has no task to start into.
        val chooser = Intent.createChooser(intent, "").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // SUCCESS is reported only after the launch returns; any exception from it is logged and
        // reported as FAILURE instead.
        try {
            startActivityWithBrandSafety(context.applicationContext, chooser)
            TaskExecutor.notifyResult(ProcessResult.SUCCESS, allowUnsecureNavigationCallback)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            TaskExecutor.notifyResult(failedResult, allowUnsecureNavigationCallback)
        }
    }

    companion object {

        // Reports the click to SafeDK brand safety before starting the activity.
        @JvmStatic
        fun startActivityWithBrandSafety(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is ignored without throwing, so a caller would still see the call as
            // successful.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "io.bidmachine")
            // Exceptions from startActivity are not caught here; they propagate to processUrl,
            // which turns them into FAILURE.
            context.startActivity(intent)
        }
    }
}
