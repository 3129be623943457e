/*
 * Sends the user to this app's store listing or to the in-app review flow, both through the
 * activity Unity currently exposes. OpenAppInPlayStore tries the market scheme first and falls
 * back to the web URL when that cannot be opened. ShowRateUsDialog asks the Play review service
 * for review info and launches the flow from the request's completion callback.
 */
package com.lorrafen.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.unity3d.player.UnityPlayer;

public class RateUsHelper {
    private static final String MARKET_APP_DETAILS_ID = "market://details?id=";
    private static final String MARKET_WEB_DETAILS_ID = "https://play.google.com/store/apps/details?id=";

    public static void OpenAppInPlayStore(String app_id) {
        Activity activity = UnityPlayer.currentActivity;

        if (!OpenLink(activity, MARKET_APP_DETAILS_ID + app_id)) {
            OpenLink(activity, MARKET_WEB_DETAILS_ID + app_id);
        }
    }

    private static boolean OpenLink(final Context activity, final String link) {
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start from whatever context is passed, including one that is
        // not an activity.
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
        if (applicationContext == null) {
            applicationContext = activity;
        }

        final ReviewManager manager = ReviewManagerFactory.create(applicationContext);

        // Request the review flow info from the Play Store service
        final Task<ReviewInfo> managerInfoTask = manager.requestReviewFlow();

        // The activity is captured now; if the request fails the listener does nothing, so neither
        // a dialog nor an error reaches the caller.
        managerInfoTask.addOnCompleteListener(task -> ShowRateUsDialogOnCompleteListener(task, manager, activity));
    }

    private static void ShowRateUsDialogOnCompleteListener(@NonNull Task<ReviewInfo> task, ReviewManager manager, Activity activity) {
        if (task.isSuccessful()) {
            final ReviewInfo reviewInfo = task.getResult();
            manager.launchReviewFlow(activity, reviewInfo);
        }
    }
}
