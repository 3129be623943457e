/*
 * Robolectric tests of the consent flow's ad preferences and purposes pages. openFlow starts the
 * process and the consent activity and keeps the activity in a field that the other helpers read;
 * openAdPrefs and openPurposes then navigate to a page. The helpers find list rows by their
 * visible title, click controls inside a row or the toolbar's navigation button, and read the
 * latest alert dialog. List loading and saving run off the main thread, so waitFor polls with the
 * looper until a condition holds. Each test drives switches and buttons, then checks the saved
 * consents, the status or the dialogs shown.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lorrafen.consent2.Consent;
import com.lorrafen.consent2.ui.adpreferences.purposes.PurposesFragment;
import com.lorrafen.consent2.ui.consent.ConsentActivity;
import com.lorrafen.modules.ModulesInitializer;
import com.lorrafen.template.TemplateActivity;
import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.consent.ConsentManager;
import consent.ConsentStatus;
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment;
import kotlin.jvm.JvmClassMappingKt;
import navigation.Consent2Factory;
import routing.NavigationEvent;

@RunWith(RobolectricTestRunner.class)
public class AdPreferencesTest {

    /**
     * These are the titles as the list shows them; rows are found by matching this text exactly.
     */
    private static final String STORAGE = "Store and/or access information on a device";
    private static final String ADVERTISING = "Advertising";
    private static final String LIMITED_ADS = "Use limited data to select advertising";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openFlow; the page, find and click helpers all read it, so openFlow must run first.
     */
    private ConsentActivity activity;

    /** Starts the app, opens the consent flow on its ads page, and returns the consent manager. */
    private ConsentManager openFlow() {
        Robolectric.setupContentProvider(ModulesInitializer.class, "com.lorrafen.art.puzzle.modules");
        Robolectric.buildActivity(TemplateActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The intent is the one the launcher started, so the activity opens as the app itself
        // would open it.
        activity = Robolectric.buildActivity(ConsentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        return Consent.Companion.getInstance().getConsentManager();
    }

    /** Opens the ad preferences page as the flow's navigator does, and waits for its list. */
    private AdPrefsFragment openAdPrefs() {
        Consent.Companion.getInstance().getNavigator$puzzle().openAdPreferences();
        // The page fills its list asynchronously; once the storage row shows, the list is ready.
        waitFor(() -> find(STORAGE) != null);
        return (AdPrefsFragment) page();
    }

    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next second of shadow time, so delayed posts
        // also run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Runs the main looper until [done], for work that runs off the main thread. */
    private static void waitFor(BooleanSupplier done) {
        // At most 100 rounds of idle plus a 20 ms sleep; the final assertion fails the test if the
        // condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The row of the list whose title is [title], or null. */
    private View find(String title) {
        // Searches the whole window; the row is the matching text's direct parent.
        TextView view = findText(activity.getWindow().getDecorView(), title);
        return view == null ? null : (View) view.getParent();
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares the text whatever CharSequence type holds it, and isShown skips
        // texts inside hidden or collapsed views.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        // Depth-first search that returns the first match in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void click(String title, int id) {
        // find returns null when no visible row has the title, so this throws and fails the test.
        find(title).findViewById(id).performClick();
        idle();
    }

    private void clickNavigation() {
        ViewGroup toolbar = page().requireView().findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, which here is its navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
    }

    private View panelButton(int id) {
        return page().requireView().findViewById(id);
    }

    private static AlertDialog dialog() {
        // The cast fails if Robolectric's latest dialog is not an AppCompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void adPrefsListsThePurposesAndSaveAndExitKeepsTheSwitchesAndEndsTheFlow() {
        ConsentManager manager = openFlow();
        AdPrefsFragment fragment = openAdPrefs();
        assertEquals(app.getString(R.string.eb_consent_ads_pref_title), ((androidx.appcompat.widget.Toolbar) fragment.requireView().findViewById(R.id.toolbar)).getTitle().toString());
        assertNotNull(find(ADVERTISING));
        assertNotNull(find(app.getString(R.string.eb_consent_ads_pref_purposes)));
        // With nothing changed the panel offers accept all; a change swaps it for save and exit.
        assertTrue(panelButton(R.id.acceptAllAndExit).isShown());
        assertFalse(panelButton(R.id.saveAndExit).isShown());

        click(STORAGE, R.id.mainSwitch);
        // Storage starts off, so one click turns it on.
        assertTrue(((android.widget.Checkable) find(STORAGE).findViewById(R.id.mainSwitch)).isChecked());
        assertTrue(panelButton(R.id.saveAndExit).isShown());
        assertFalse(panelButton(R.id.acceptAllAndExit).isShown());
        panelButton(R.id.saveAndExit).performClick();
        // Saving ends the flow by finishing the activity, and that happens only after off-thread
        // work.
        waitFor(activity::isFinishing);

        assertEquals(ConsentStatus.PARTIAL, manager.getStatus());
        // Storage, switched on, is saved as purpose 1; purpose 2 stays false while its legitimate
        // interest is true.
        assertEquals(Boolean.TRUE, manager.getPurposeConsents().get(1));
        assertEquals(Boolean.FALSE, manager.getPurposeConsents().get(2));
        assertEquals(Boolean.TRUE, manager.getLegitimateInterests().get(2));
    }

    @Test
    public void learnMoreShowsThePurposeDetailsAndBackReturnsWithTheSwitchesAsTheyWere() {
        openFlow();
        openAdPrefs();
        click(STORAGE, R.id.mainSwitch);
        // Clicking the row expands it, so its description and learn-more link show.
        find(STORAGE).performClick();
        idle();
        // The description is kept so the details page can be checked for the same text.
        String description = ((TextView) find(STORAGE).findViewById(R.id.description)).getText().toString();
        click(STORAGE, R.id.descriptionLearnMore);

        assertTrue(page() instanceof purposedetails.PurposeDetailsFragment);
        assertEquals(STORAGE, ((androidx.appcompat.widget.Toolbar) page().requireView().findViewById(R.id.toolbar)).getTitle().toString());
        assertNotNull(findText(page().requireView(), description));

        // Back rebuilds the list, so the test waits for it again before it checks that the switch
        // kept its state.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(page() instanceof AdPrefsFragment);
        waitFor(() -> find(STORAGE) != null);
        assertTrue(((android.widget.Checkable) find(STORAGE).findViewById(R.id.mainSwitch)).isChecked());
    }

    @Test
    public void acceptAllIsKeptAndReadBackWhenThePageOpensAgain() {
        ConsentManager manager = openFlow();
        openAdPrefs();
        panelButton(R.id.acceptAllAndExit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(ConsentStatus.ACCEPTED, manager.getStatus());

        // A fresh view model on the same manager reads the saved consents; its button action stays
        // NONE until loading ends.
        AdPrefsViewModel again = new AdPrefsPresenter(manager, new Consent2Factory(Consent.Companion.getInstance().getNavigator$puzzle()),
                manager::loadVendorList).create(AdPrefsViewModel.class);
        waitFor(() -> again.getButtonAction().getValue() != ConsentAction.NONE);
        assertEquals(ConsentAction.ACCEPT_NOT_CHANGED, again.getButtonAction().getValue());
        for (consent2.ListItem item : again.getListItems().getValue()) {
            if (item instanceof PurposeItemData) {
                assertTrue(((PurposeItemData) item).isSelected());
            }
        }
    }

    @Test
    public void turningLegitimateInterestOffAndLeavingWithChangesShowTheGdprDialogs() {
        ConsentManager manager = openFlow();
        openAdPrefs();
        // Expands the advertising group, then the limited-ads row, to reach that row's legitimate
        // interest switch.
        find(ADVERTISING).performClick();
        idle();
        find(LIMITED_ADS).performClick();
        idle();
        click(LIMITED_ADS, R.id.legIntSwitch);
        AlertDialog disabled = dialog();
        assertEquals(app.getString(R.string.consent2_leg_int_disabled_message), message(disabled));
        press(disabled, DialogInterface.BUTTON_POSITIVE);
        assertFalse(disabled.isShowing());
        assertTrue(page() instanceof AdPrefsFragment);

        // Leaving after a legitimate-interest change shows a second dialog; confirming it returns
        // to the easy options page without saving, so the status stays UNKNOWN.
        clickNavigation();
        AlertDialog leaving = dialog();
        assertEquals(app.getString(R.string.consent2_legitimate_interests_message), message(leaving));
        press(leaving, DialogInterface.BUTTON_POSITIVE);
        assertTrue(page() instanceof ConsentEasyOptionsFragment);
        assertEquals(ConsentStatus.UNKNOWN, manager.getStatus());
    }

    /** Opens the purposes page as the flow's router opens a page, and waits for its list. */
    private void openPurposes() {
        // Navigates through the navigator holder with a Kotlin class reference converted from the
        // Java class.
        Consent.Companion.getInstance().getConsentNavigatorHolder().navigate(
                new NavigationEvent.Open(JvmClassMappingKt.getKotlinClass(PurposesFragment.class), null));
        idle();
        assertTrue(page() instanceof PurposesFragment);
    }

    @Test
    public void purposesPageListsTheGroupsAndSavesTheSwitches() {
        ConsentManager manager = openFlow();
        openPurposes();
        waitFor(() -> find(STORAGE) != null);
        assertNotNull(find(ADVERTISING));
        find(ADVERTISING).findViewById(R.id.mainSwitch).performClick();
        idle();
        assertTrue(panelButton(R.id.saveAndExit).isEnabled());
        panelButton(R.id.saveAndExit).performClick();
        waitFor(activity::isFinishing);

        Map<Integer, Boolean> consents = manager.getPurposeConsents();
        // Advertising is purpose 3 here, and storage, left untouched, is saved false.
        assertEquals(Boolean.TRUE, consents.get(3));
        assertEquals(Boolean.FALSE, consents.get(1));
        assertEquals(ConsentStatus.PARTIAL, manager.getStatus());
    }

    @Test
    public void leavingThePurposesPageWithUnsavedChangesAsksToSaveThem() {
        ConsentManager manager = openFlow();
        openPurposes();
        waitFor(() -> find(STORAGE) != null);
        click(STORAGE, R.id.mainSwitch);
        clickNavigation();
        AlertDialog unsaved = dialog();
        assertEquals(app.getString(R.string.eb_consent_ads_pref_not_saved_message), message(unsaved));
        // The positive answer saves the change, so storage, purpose 1, reads true afterwards.
        press(unsaved, DialogInterface.BUTTON_POSITIVE);
        waitFor(activity::isFinishing);
        assertEquals(Boolean.TRUE, manager.getPurposeConsents().get(1));
    }

    @Test
    public void withoutConnectionThePurposesPageSaysSoAndIsLeft() {
        ConsentManager manager = openFlow();
        // A null active network makes the device look offline before the page opens.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        openPurposes();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog noConnection = dialog();
        assertEquals(app.getString(R.string.eb_consent_ads_pref_no_connection_message), message(noConnection));
        assertFalse(panelButton(R.id.saveAndExit).isEnabled());
        // Back does not dismiss this dialog; only its positive button leaves, and it closes the
        // flow with nothing saved.
        noConnection.onBackPressed();
        assertTrue(noConnection.isShowing());

        press(noConnection, DialogInterface.BUTTON_POSITIVE);
        waitFor(activity::isFinishing);
        assertEquals(ConsentStatus.UNKNOWN, manager.getStatus());
    }
}
