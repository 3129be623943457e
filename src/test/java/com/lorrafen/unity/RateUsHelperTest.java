/*
 * Checks where RateUsHelper sends the person: to the store app link, to the web page when no app
 * takes that link, and nowhere when an in-app review cannot be had. Before each test the app's
 * activity is created and the main looper idled. Every outcome is read from the intents the
 * application recorded as started.
 */
package com.lorrafen.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.lorrafen.template.TemplateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RateUsHelperTest {
    private Application application;

    @Before
    public void startUnityActivity() {
        application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(TemplateActivity.class).setup();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensMarketLink() {
        RateUsHelper.OpenAppInPlayStore("com.example.game");
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.example.game", started.getDataString());
    }

    @Test
    public void fallsBackToWebPageWhenNoAppTakesMarketLink() {
        String web = "https://play.google.com/store/apps/details?id=com.example.game";
        // With activity checking on, starting an intent that nothing resolves fails. Only the web
        // URL is registered, so the market link has no taker and the web page must be what gets
        // started.
        shadowOf(application).checkActivities(true);
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        RateUsHelper.OpenAppInPlayStore("com.example.game");
        assertEquals(web, shadowOf(application).getNextStartedActivity().getDataString());
    }

    @Test
    public void failedReviewRequestIsDroppedWithoutPlayStore() {
        RateUsHelper.ShowRateUsDialog();
        ShadowLooper.idleMainLooper();
        // The failed request leaves an error under the PlayCore tag, and no activity is started in
        // its place, neither the store nor a web page.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(item -> item.type == Log.ERROR));
        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
