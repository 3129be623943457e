/*
 * Walks the pages of the consent flow as a user would. startFlow boots the app through the modules
 * provider and the launcher, then builds the consent activity from the intent the launcher started
 * and keeps it in the controller and activity fields that the other helpers read. page advances
 * looper time and returns the fragment in the container, tapLink fires a clickable span of the
 * message by its text, and assertWebPage checks a web page's toolbar title and loaded address.
 * waitFor polls for results that come from background work, such as the partner count and
 * finishing.
 */
package com.lorrafen.consent2.ui.consentrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ui.listeners.AdPrefsFragment;
import browser.WebFragment;
import com.lorrafen.consent2.Consent;
import com.lorrafen.consent2.agreement.gdpr.vendorlist.VendorListServer;
import com.lorrafen.consent2.ui.consent.ConsentActivity;
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment;
import com.lorrafen.modules.ModulesInitializer;
import com.lorrafen.template.TemplateActivity;
import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cyviza.CyviZaFragment;

@RunWith(RobolectricTestRunner.class)
public class ConsentPagesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ConsentActivity> controller;
    private ConsentActivity activity;

    /** Starts the app as Android does and shows the consent flow it opens. */
    private Fragment startFlow() {
        Robolectric.setupContentProvider(ModulesInitializer.class, "com.lorrafen.art.puzzle.modules");
        Robolectric.buildActivity(TemplateActivity.class).setup();
        ShadowLooper.idleMainLooper();
        controller = Robolectric.buildActivity(ConsentActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        activity = controller.get();
        return page();
    }

    /**
     * Advances looper time by one second so pending fragment transactions and delayed work run
     * before the container is read; every page check goes through here.
     */
    private Fragment page() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Casts without checking, so id must name a TextView in the activity's current view tree.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the message's link that reads linkText. */
    private void tapLink(String linkText) {
        // Clicks each span whose covered text equals linkText exactly; if none matches, nothing is
        // clicked and the following page assertion fails. The message text must be a Spanned or
        // the cast throws.
        TextView message = activity.findViewById(R.id.message);
        Spanned shown = (Spanned) message.getText();
        for (ClickableSpan link : shown.getSpans(0, shown.length(), ClickableSpan.class)) {
            if (shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString().equals(linkText)) {
                link.onClick(message);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Checks that the app's web page is shown with that title on that address. */
    private void assertWebPage(int title, String url) {
        // Reads the page through page(), so the navigation the tap started has run first; the
        // loaded address comes from the WebView shadow.
        Fragment web = page();
        assertTrue(web instanceof WebFragment);
        assertEquals(app.getString(title), ((Toolbar) web.requireView().findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(url, shadowOf((WebView) web.requireView().findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void optionsPageShowsItsTextsOpensItsLinksAndContinuesToTheAdsPage() {
        assertTrue(startFlow() instanceof ConsentEasyOptionsFragment);
        assertEquals(app.getString(R.string.eb_consent_options_title), text(R.id.title));
        assertTrue(text(R.id.message).contains("Terms of Service"));
        // The toolbar is expected to be hidden on the options page.
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());

        tapLink("Terms of Service");
        assertWebPage(R.string.eb_consent_terms_title, "https://lorrafen.com/terms");
        // Back from the web page returns to the options page.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page() instanceof ConsentEasyOptionsFragment);

        // The positive action moves on to the ads page, whose positive button then reads Accept.
        activity.findViewById(R.id.positiveAction).performClick();
        assertTrue(page() instanceof CyviZaFragment);
        assertEquals("Accept", text(R.id.positiveAction));
    }

    @Test
    public void adsPageOpensItsPrivacyLinkAndBackReturnsToTheOptionsPageThenEndsTheFlow() {
        startFlow();
        activity.findViewById(R.id.positiveAction).performClick();
        assertTrue(page() instanceof CyviZaFragment);
        // Fetches the vendor list directly to know the count the message should show, 7 here; the
        // message is filled in off the main thread, hence waitFor.
        assertEquals(7, VendorListServer.INSTANCE.fetch(app).getVendors().size());
        assertTrue(waitFor(() -> text(R.id.message).startsWith("We and our 7 partners")));

        tapLink("ads privacy policy");
        assertWebPage(R.string.eb_consent_ads_privacy_policy_title, "https://lorrafen.com/privacy#appendix_a");
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page() instanceof CyviZaFragment);

        // Back from the ads page pops to the options page and leaves an empty back stack, so the
        // third back ends the flow.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page() instanceof ConsentEasyOptionsFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(waitFor(activity::isFinishing));
    }

    @Test
    public void adsPageLegitimateInterestLinkOpensTheAdPreferencesPage() {
        startFlow();
        activity.findViewById(R.id.positiveAction).performClick();
        assertTrue(page() instanceof CyviZaFragment);
        tapLink("legitimate interest");
        assertTrue(page() instanceof AdPrefsFragment);
    }

    @Test
    public void withoutConnectionAndNoListKeptTheAdsPageCountsNoPartners() {
        startFlow();
        // Removing the active network before opening the ads page leaves no vendor list to fetch;
        // the first wait only needs the text to appear, and the next check pins the count at 0.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.positiveAction).performClick();
        assertTrue(waitFor(() -> text(R.id.message).startsWith("We and our ")));
        assertTrue(text(R.id.message).startsWith("We and our 0 partners"));
    }

    @Test
    public void theOpenPageClosesWhenTheConsentStateSaysFinish() {
        startFlow();
        // Accepting through the consent manager, outside the pages, is expected to close the open
        // flow.
        Consent.Companion.getInstance().getConsentManager().acceptAll();
        assertTrue(waitFor(activity::isFinishing));
    }

    /** Runs the main looper until done, for work that runs off the main thread. */
    private static boolean waitFor(BooleanSupplier done) {
        // Up to 50 rounds of one second of looper time plus a 20 ms sleep; an interrupt returns
        // false at once, and the final check gives the result even if the last round made it true.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return done.getAsBoolean();
    }
}
