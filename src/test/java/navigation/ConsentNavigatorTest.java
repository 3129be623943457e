/*
 * Drives a ConsentNavigator under Robolectric through a recording router and a single event
 * listener, then checks what each call routes, which impressions it logs and when the flow-end
 * stream emits. The router lambda stores each NavigationEvent.Open as the Java class of its screen
 * and any other event as is, so assertions compare plain class lists. JUnit creates a new instance
 * for each test method, so every test starts with an empty navigator and empty lists, and flowEnds
 * subscribes at construction, before any step.
 */
package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import browser.WebFragment;
import com.lorrafen.analytics.Analytics;
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import consentpages.ConsentRequestPage;
import cyviza.CyviZaFragment;
import events.CompositeEventListener;
import events.EventListener;
import io.reactivex.observers.TestObserver;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import routing.NavigationEvent;
import tracking.EventSender;

@RunWith(RobolectricTestRunner.class)
public class ConsentNavigatorTest {

    private final List<Object> routed = new ArrayList<>();
    private final List<String> impressions = new ArrayList<>();
    private final ConsentNavigator navigator = new ConsentNavigator(
            event -> routed.add(event instanceof NavigationEvent.Open
                    ? JvmClassMappingKt.getJavaClass(((NavigationEvent.Open) event).getScreen()) : event),
            new NavigatorDependencies(new EventSender(Analytics.INSTANCE),
                    new CompositeEventListener(Set.of((EventListener) event -> impressions.add(event.build().getName())))));
    private final TestObserver<Unit> flowEnds = navigator.getEvents().test();

    /** Lets the application finish its start, which the app's singletons keep for later tests. */
    @Before
    public void finishAppStart() {
        ShadowLooper.idleMainLooper();
    }

    /** The options page, then the ads consent page over it. */
    private void openBothPages() {
        navigator.openPage(ConsentRequestPage.Options.Easy.INSTANCE);
        // Opening the page already on top a second time routes nothing and logs no impression, as
        // the two-entry lists in the first test show.
        navigator.openPage(ConsentRequestPage.Options.Easy.INSTANCE);
        navigator.openPage(ConsentRequestPage.Consent.Easy.INSTANCE);
    }

    @Test
    public void openShowsEachNewPageOnceWithItsImpression() {
        openBothPages();
        assertEquals(List.of(ConsentEasyOptionsFragment.class, CyviZaFragment.class), routed);
        assertEquals(List.of("gdpr_terms_options_impression", "gdpr_ads_impression"), impressions);

        navigator.openWebPage("Terms of Service", "https://lorrafen.com/terms");
        assertEquals(WebFragment.class, routed.get(2));
        assertEquals(2, impressions.size());
    }

    @Test
    public void backReturnsToThePageBeforeAndEndsTheFlowAtTheRoot() {
        openBothPages();
        assertTrue(navigator.goBack());
        // Going back routes a plain Back event rather than a page class, and logs the options
        // page's impression again as the third entry.
        assertEquals(NavigationEvent.Back.INSTANCE, routed.get(2));
        assertEquals("gdpr_terms_options_impression", impressions.get(2));
        flowEnds.assertNoValues();

        // At the root goBack returns false, routes nothing (routed stays at 3) and emits once on
        // the flow-end stream.
        assertFalse(navigator.goBack());
        assertEquals(3, routed.size());
        flowEnds.assertValueCount(1);
    }

    @Test
    public void popToConsentEndsTheFlowWhenOnlyConsentPagesAreOpen() {
        openBothPages();
        navigator.popToConsent();
        flowEnds.assertValueCount(1);
        // Still two entries: this call routes no Back event, and afterwards the navigator has no
        // page to go back to.
        assertEquals(2, routed.size());
        assertFalse(navigator.goBack());
    }
}
