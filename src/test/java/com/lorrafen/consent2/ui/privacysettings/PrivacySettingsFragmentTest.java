package com.lorrafen.consent2.ui.privacysettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lorrafen.analytics.Analytics;
import com.lorrafen.consent2.Consent;
import com.lorrafen.consent2.ui.consent.ConsentActivity;
import com.lorrafen.modules.ModulesInitializer;
import com.unity3d.player.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import app.consent.ConsentManager;
import browser.WebFragment;
import ccpa.CcpaState;
import consent.ConsentStatus;
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment;
import cyviza.CyviZaFragment;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsFragmentTest {

    /**
     * The address the page is expected to load; also passed as the finished and failing address in
     * client calls.
     */
    private static final String URL = "https://lorrafen.com/privacy-settings";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test object is built so restore can undo a time zone a test sets.
     */
    private final TimeZone timeZone = TimeZone.getDefault();
    private ActivityController<ConsentActivity> controller;
    /**
     * Messages the analytics handler records; only the action links test attaches the handler, and
     * restore detaches it.
     */
    private final List<String> events = new ArrayList<>();
    private final Handler analytics = new Handler() {
        @Override public void publish(LogRecord record) { events.add(record.getMessage()); }
        @Override public void flush() { }
        @Override public void close() { }
    };

    @After
    public void restore() {
        TimeZone.setDefault(timeZone);
        Analytics.INSTANCE.getLogger().removeHandler(analytics);
        // A null level makes the logger inherit its parent's level again.
        Analytics.INSTANCE.getLogger().setLevel(null);
    }

    /** Starts the app, its consent flow and then the privacy page as the navigator opens it. */
    private PrivacySettingsFragment openPrivacyPage() {
        Robolectric.setupContentProvider(ModulesInitializer.class, "com.lorrafen.art.puzzle.modules");
        Robolectric.buildActivity(com.lorrafen.template.TemplateActivity.class).setup();
        ShadowLooper.idleMainLooper();
        controller = Robolectric.buildActivity(ConsentActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Idles so the first page is shown before the navigator opens the privacy page on top of
        // it.
        ShadowLooper.idleMainLooper();
        return reopenPrivacyPage();
    }

    private PrivacySettingsFragment reopenPrivacyPage() {
        Consent.Companion.getInstance().getNavigator$puzzle().openPrivacySettings();
        ShadowLooper.idleMainLooper();
        // The cast fails if another page ends up on top.
        PrivacySettingsFragment page = (PrivacySettingsFragment) currentPage();
        // Waits until the WebView shadow records a loaded address, so callers can read headers and
        // call the client right away.
        waitFor(() -> webShadow(page).getLastLoadedUrl() != null);
        return page;
    }

    private Fragment currentPage() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 300 rounds of a looper idle and a 50 ms sleep, about 15 s of real time, then
        // asserts; that bound covers the 10 s load timeout the error test waits for.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static WebView webView(Fragment page) {
        return page.requireView().findViewById(R.id.webview);
    }

    private static ShadowWebView webShadow(Fragment page) {
        return shadowOf(webView(page));
    }

    /** The page finishes loading, as the WebView tells its client. */
    private static WebViewClient loaded(Fragment page) {
        // Calls onPageFinished on the client the fragment set, which is how the page learns
        // loading ended; the client is returned for further direct calls.
        WebViewClient client = webShadow(page).getWebViewClient();
        client.onPageFinished(webView(page), URL);
        return client;
    }

    /** A link tapped in the page, as the WebView passes it to its client. */
    private static boolean tap(Fragment page, String url) {
        // Returns the client's answer: true means the page handled the link itself, false lets the
        // WebView load it.
        boolean consumed = webShadow(page).getWebViewClient().shouldOverrideUrlLoading(webView(page), request(url));
        ShadowLooper.idleMainLooper();
        return consumed;
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET with a gesture; only getUrl carries test data.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private static String title(Fragment page) {
        return ((Toolbar) page.requireView().findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static AlertDialog shownDialog() {
        // The latest dialog the shadow saw; it must exist and be showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void privacyPageLoadsThePrivacyCentreWithTheIdentificationHeaders() {
        // Set before the page opens; restore puts the previous zone back.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        PrivacySettingsFragment page = openPrivacyPage();

        assertEquals(URL, webShadow(page).getLastLoadedUrl());
        Map<String, String> headers = webShadow(page).getLastAdditionalHttpHeaders();
        assertEquals("en-US", headers.get("Accept-Language"));
        // The installation id is checked only for shape: 36 characters of hex digits and dashes,
        // the length of a UUID string.
        assertTrue(headers.get("X-Easy-Installation-Id").matches("[0-9a-f-]{36}"));
        assertEquals("00000000-0000-0000-0000-000000000000", headers.get("X-Easy-Advertising-Id"));
        assertEquals("1", headers.get("X-Easy-LAT"));
        assertEquals("2", headers.get("X-Easy-Applies"));
        assertEquals("0", headers.get("X-Easy-CCPA-DNSO"));
        assertEquals("lorrafen://launch_com.lorrafen.art.puzzle", headers.get("X-Easy-Restart-Deeplink"));
        // Ten headers in all, so three more are sent beyond the seven checked above.
        assertEquals(10, headers.size());
        assertEquals(app.getString(R.string.eb_consent_site_privacy_settings), title(page));
        // Until the page finishes, the progress bar shows and the WebView is gone; loaded swaps
        // the two.
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, webView(page).getVisibility());

        loaded(page);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, webView(page).getVisibility());
        assertEquals(View.GONE, page.requireView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void actionLinksReachTheViewModel() {
        PrivacySettingsFragment page = openPrivacyPage();
        loaded(page);
        ConsentManager consentManager = Consent.Companion.getInstance().getConsentManager();
        // The logger is opened to all levels and the recording handler attached after loading, so
        // only events from the taps below are caught.
        Analytics.INSTANCE.getLogger().setLevel(Level.ALL);
        Analytics.INSTANCE.getLogger().addHandler(analytics);

        assertFalse(tap(page, URL + "/next"));
        assertTrue(tap(page, "action://unknown"));

        // status=on gives a REJECTED state and status=off gives ACCEPTED.
        assertTrue(tap(page, "action://update-ccpa-settings?status=on"));
        assertEquals(CcpaState.REJECTED, consentManager.getCcpaConsent().getState());
        assertTrue(tap(page, "action://update-ccpa-settings?status=off"));
        assertEquals(CcpaState.ACCEPTED, consentManager.getCcpaConsent().getState());

        // open with a title sets the percent-decoded toolbar title; open without one brings back
        // the default title.
        tap(page, "action://open?title=Your%20data");
        assertEquals("Your data", title(page));
        tap(page, "action://open");
        assertEquals(app.getString(R.string.eb_consent_site_privacy_settings), title(page));

        tap(page, "action://event?name=gdpr_settings_shown&screen=1");
        // The last record carries the event name and every query parameter.
        assertEquals("[Analytics] gdpr_settings_shown{name=gdpr_settings_shown, screen=1}", events.get(events.size() - 1));

        // The privacy page's client and WebView are kept so a second goto can be sent after the
        // page is covered.
        WebViewClient client = webShadow(page).getWebViewClient();
        WebView privacyView = webView(page);
        tap(page, "action://goto?url=https://lorrafen.com/privacy");
        Fragment web = currentPage();
        assertTrue(web instanceof WebFragment);
        assertEquals(app.getString(R.string.eb_consent_privacy_policy_title), title(web));
        assertEquals("https://lorrafen.com/privacy", webShadow(web).getLastLoadedUrl());
        // A second tap opens nothing until the page is shown again.
        client.shouldOverrideUrlLoading(privacyView, request("action://goto?url=https://lorrafen.com/other"));
        ShadowLooper.idleMainLooper();
        // The web page opened by the first goto is still on top.
        assertSame(web, currentPage());
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        page = (PrivacySettingsFragment) currentPage();
        tap(page, "action://goto?url=https://lorrafen.com/other");
        // A goto to an address with no known title leaves the toolbar title empty.
        assertEquals("", title(currentPage()));
        assertEquals("https://lorrafen.com/other", webShadow(currentPage()).getLastLoadedUrl());

        controller.get().getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        page = (PrivacySettingsFragment) currentPage();
        // open-gdpr-settings leads to the ads consent page.
        tap(page, "action://open-gdpr-settings");
        assertTrue(currentPage() instanceof CyviZaFragment);
    }

    @Test
    public void supportClosesThePageAndDeleteUserDataWipesTheAppAndEndsIt() throws Exception {
        PrivacySettingsFragment page = openPrivacyPage();
        loaded(page);
        // support closes the privacy page back to the options page and starts a SENDTO intent with
        // a bare mailto: address.
        tap(page, "action://support");
        assertTrue(currentPage() instanceof ConsentEasyOptionsFragment);
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());

        page = reopenPrivacyPage();
        loaded(page);
        ConsentManager consentManager = Consent.Companion.getInstance().getConsentManager();
        // Accepting and creating a file in the app's files directory lets the deletion be seen in
        // both consent status and storage.
        consentManager.acceptAll();
        File saved = new File(app.getFilesDir(), "saved.data");
        assertTrue(saved.createNewFile());
        tap(page, "action://event?name=gdpr_settings_delete_yes&screen=2");
        tap(page, "action://delete-user-data?url=https://lorrafen.com/deleted");
        // Back stays blocked while the data goes.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        // With back blocked, the WebView's goBack is never called.
        assertEquals(0, webShadow(page).getGoBackInvocations());
        // Deletion ends with the process killed, polled for up to about 15 s; by then the status
        // is back to UNKNOWN, the file is gone and a view of the address in the link was started.
        waitFor(() -> ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(ConsentStatus.UNKNOWN, consentManager.getStatus());
        assertFalse(saved.exists());
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("https://lorrafen.com/deleted", web.getDataString());
    }

    @Test
    public void loadErrorsAndAPageThatDoesNotLoadIn10sShowTheErrorDialog() throws Exception {
        PrivacySettingsFragment page = openPrivacyPage();
        // A link opened before the page finished; back shows the page again, which loads anew and
        // finishes, so no timeout follows the first load.
        tap(page, "action://goto?url=https://lorrafen.com/privacy");
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        page = (PrivacySettingsFragment) currentPage();
        // Finishing this second load stops its timeout.
        loaded(page);
        // Runs the looper for 10.5 s of real time, past the 10 s limit, to show that neither load
        // raises the error dialog.
        for (long end = System.currentTimeMillis() + 10_500; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        assertNull(ShadowDialog.getLatestDialog());

        WebViewClient client = webShadow(page).getWebViewClient();
        // An HTTP 503 for the page shows the connection error dialog, and its positive button
        // closes the page back to the options page.
        client.onReceivedHttpError(webView(page), request(URL), new WebResourceResponse("text/html", "utf-8", 503, "Unavailable", Map.of(), null));
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = shownDialog();
        assertEquals(app.getString(R.string.eb_consent_site_connection_error_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(currentPage() instanceof ConsentEasyOptionsFragment);

        page = reopenPrivacyPage();
        // This page never gets onPageFinished; start is taken after reopenPrivacyPage returns, so
        // the check asks for at least 9 s rather than the full 10.
        long start = System.currentTimeMillis();
        // Waits for a dialog other than the one already dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() != null);
        assertTrue(System.currentTimeMillis() - start >= 9_000);
        assertEquals(app.getString(R.string.eb_consent_site_connection_error_message),
                ((TextView) shownDialog().findViewById(android.R.id.message)).getText().toString());
        // The progress bar is hidden once the timeout dialog shows.
        assertEquals(View.GONE, page.requireView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void backWalksTheWebViewHistoryThenClosesThePage() {
        PrivacySettingsFragment page = openPrivacyPage();
        loaded(page);
        ShadowWebView web = webShadow(page);
        // Two history entries let the first back go back inside the WebView; the second back is
        // expected to close the page without another goBack.
        web.pushEntryToHistory(URL + "/first");
        web.pushEntryToHistory(URL + "/second");

        controller.get().getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(currentPage() instanceof PrivacySettingsFragment);

        controller.get().getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(currentPage() instanceof ConsentEasyOptionsFragment);
    }
}
