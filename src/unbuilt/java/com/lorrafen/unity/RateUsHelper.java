package com.lorrafen.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.b_2;
import com.unity3d.player.UnityPlayer;

import playcore.PlayCoreLogger;
import playcore.QueuedTaskRunnable;
import playcore.ServiceConnector;
import playcore.TaskRemovalListener;

import review.RequestReviewTask;
import review.ReviewClient;
import review.ReviewFlowManager;
import review.ReviewRequestException;

import reviewmodel.ReviewErrorCodes;

import java.util.HashMap;
import java.util.Locale;

/**
 * Opens the Play Store listing and runs the in-app review flow for Unity's current activity.
 */
public class RateUsHelper {
    private static final String MARKET_APP_DETAILS_ID = "market://details?id=";
    private static final String MARKET_WEB_DETAILS_ID = "https://play.google.com/store/apps/details?id=";

    public static void OpenAppInPlayStore(String app_id) {
        Activity activity = UnityPlayer.currentActivity;

        if (!OpenLink(activity, MARKET_APP_DETAILS_ID + app_id)) {
            OpenLink(activity, MARKET_WEB_DETAILS_ID + app_id);
        }
    }

    /**
     * Returns false only if startActivity throws. The caller ignores the result of the second
     * attempt.
     */
    private static boolean OpenLink(final Context activity, final String link) {
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        // Required because the context passed in does not have to be an Activity.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri urlAsUri = Uri.parse(link);
        goToMarket.setData(urlAsUri);

        try {
            activity.startActivity(goToMarket);
        } catch (Exception ignore) {
            return false;
        }

        return true;
    }

    public static void ShowRateUsDialog() {
        Activity activity = UnityPlayer.currentActivity;
        Context applicationContext = activity.getApplicationContext();
        // Falls back to the activity itself when it has no application context.
        if (applicationContext == null) {
            applicationContext = activity;
        }

        final b_2 manager = new b_2(new ReviewClient(applicationContext));

        // Request the review flow info from the Play Store service
        ReviewClient client = manager.a;
        PlayCoreLogger logger = ReviewClient.logger;
        logger.log("requestInAppReview (%s)", new Object[]{client.packageName});
        final Task<ReviewInfo> managerInfoTask;
        // No service connection means the store app is missing or not official. The result is a
        // failed task with code -1 instead of a request.
        if (client.connection == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.tag,
                        "Play Store app is either not installed or not the official version", new Object[0]));
            }
            HashMap errorNames = ReviewErrorCodes.names;
            // The name and documentation anchor are appended only if -1 is in the names map;
            // otherwise the detail is empty.
            String message = String.format(Locale.getDefault(), "Review Error(%d): %s", -1,
                    !errorNames.containsKey(-1) ? ""
                            : (String) errorNames.get(-1)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrorCodes.anchors.get(-1) + ")");
            managerInfoTask = Tasks.forException(new ReviewRequestException(new Status(-1, message)));
        } else {
            TaskCompletionSource<ReviewInfo> source = new TaskCompletionSource<>();
            ServiceConnector connector = client.connection;
            RequestReviewTask requestTask = new RequestReviewTask(client, source, source);
            // Registered under the lock. The listener removes the source once its task completes,
            // so pendingTasks holds only unfinished requests.
            synchronized (connector.lock) {
                connector.pendingTasks.add(source);
                source.getTask().addOnCompleteListener(new TaskRemovalListener(connector, source));
            }
            synchronized (connector.lock) {
                // Every call increments the count. A previous value above 0 only triggers the
                // "already connected" log.
                if (connector.connectionCount.getAndIncrement() > 0) {
                    PlayCoreLogger connectorLogger = connector.logger;
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", PlayCoreLogger.format(connectorLogger.tag,
                                "Already connected to the service.", new Object[0]));
                    }
                }
            }
            // The request runs on the connector's handler, not on the calling thread.
            connector.getHandler().post(new QueuedTaskRunnable(connector, source, requestTask));
            managerInfoTask = source.getTask();
        }

        // The flow is shown on the activity captured at call time, even if another activity is
        // current by then.
        managerInfoTask.addOnCompleteListener(task -> ShowRateUsDialogOnCompleteListener(task, manager, activity));
    }

    private static void ShowRateUsDialogOnCompleteListener(@NonNull Task<ReviewInfo> task, ReviewFlowManager manager, Activity activity) {
        // A failed info task is dropped with no fallback to the store link.
        if (task.isSuccessful()) {
            final ReviewInfo reviewInfo = task.getResult();
            ((b_2) manager).a(activity, reviewInfo);
        }
    }
}
