/*
 * Starts all consent subscriptions in init. Each one runs on the same scheduler and shares the
 * same empty and error consumers. It repairs an ACCEPTED state that lacks vendor list or partner
 * info. It also combines manager states with vendor list changes, migrates partner consents on
 * data source updates, watches for privacy consent becoming accepted while it is still unknown,
 * and maps privacy storage changes to a handler.
 */
package consent

import adspartner.AdsPartnerListStateInfoMapper

import androidx.compose.foundation.t1_2
import androidx.compose.foundation.z1_2
import androidx.compose.ui.text.b1_2
import androidx.compose.ui.text.r0

import app.consent.ConsentManagerImpl

import common.RxExtensions

import f30.j

import lambdas.IndexedFunction

import log.ConsentLog

import privacy.PrivacyConsentManager
import privacy.PrivacyConsentState

import settings.ConsentSettings

import vendorlist.VendorListProvider
import vendorlist.VendorListStateInfoHelper

import vendors.VendorMapper

import java.util.logging.Level

class ConsentPresenter(
    manager: ConsentManagerImpl,
    val controller: ConsentControllerImpl,
    val repository: ConsentSettings,
    val storage: PrivacyConsentManager,
    vendorListStateInfoHelper: VendorListStateInfoHelper
) {

    val tcfPropsHelper: VendorListStateInfoHelper = vendorListStateInfoHelper
    /**
     * ConsentMigrator uses this mapper to build partner consents from the consent state alone.
     */
    val partnerListMapper: AdsPartnerListStateInfoMapper = AdsPartnerListStateInfoMapper
    val vendorMapper: VendorMapper = VendorMapper

    /**
     * Only these vendor ids can supply stored consent flags as the last fallback in
     * ConsentMigrator.
     */
    val vendorIds: Set<Int> = setOf(2878)

    init {
        val vendorListProvider = controller.vendorListProvider
        val scheduler = o30.a_2.b
        val state = controller.getState()
        val errorConsumer = z20.a_2.e
        val emptyConsumer = z20.a_2.d
        // The repair runs only for ACCEPTED, and only when the vendor list info or the partner
        // info is missing.
        if (state == ConsentState.ACCEPTED &&
            (controller.getVendorListStateInfo() == null || controller.getAdsPartnerListStateInfo() == null)
        ) {
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(Level.FINE, "Wrong consent state detected: running a fix")
            }
            val vendorListStates = VendorListProvider.observeVendorList(vendorListProvider, null, 13)
            val filteredStates = g30.h(vendorListStates, StateFilterAdapter(r0(2)))
            val fixSource = g30.i(filteredStates, StateFixMapper(), null)
            // The repaired result goes to StateFixAction, which holds this presenter.
            g30.d(fixSource, x20.e_2(StateFixAction(this)::invoke))
                .c(scheduler)
                .a(b30.g_2(emptyConsumer, errorConsumer))
        }

        val managerStates = manager.stateProvider.observe()
        val vendorListChanges = vendorListProvider.stateChanges
        // Manager states are paired with vendor list changes through BiFunctionAdapter, then
        // filtered, mapped and passed to a callback that holds this presenter.
        val combined = t20.h.e(managerStates, f30.q_2(vendorListChanges), BiFunctionAdapter(b1_2(1)))
        val validated = j(combined, GradientDirectionValidator(t1_2(2)))
        val mapped = RxExtensions.transform(
            f30.n(validated, MapperAdapter(androidx.compose.runtime.saveable.c_2(this, 1)))
        )
        f30.e0_2(f30.g_2(mapped, x20.e_2(z1_2(this, 1)::invoke)), scheduler)
            .l(emptyConsumer, errorConsumer, z20.a_2.c)

        val dataSourceUpdates = controller.dataSource.updates
        // ConsentStepFunction id 0 replaces each data source update with the controller's current
        // partner list, which is then fed to ConsentMigrator.
        val partnerLists = d30.d(dataSourceUpdates, ApplicationContextSupplier(ConsentStepFunction(this, 0)))
        d30.g_2(d30.f(partnerLists, x20.e_2(ConsentMigrator(this)::invoke), emptyConsumer), scheduler)
            .b(d30.b_2())

        // Listening for acceptance is set up only if the privacy state is still UNKNOWN when the
        // presenter is built.
        if (storage.getState() == PrivacyConsentState.UNKNOWN) {
            val stateSubject = storage.stateSubject
            // CyvoTraAction with index 0 passes only states equal to
            // PrivacyConsentState.ACCEPTED.
            val acceptedStates = j(stateSubject, ConsentScrollAdapter(CyvoTraAction(this, 0)))
            g30.d(f30.h(acceptedStates), x20.e_2(androidx.compose.foundation.lazy.e0_2(this, 1)::invoke))
                .c(scheduler)
                .a(b30.g_2(emptyConsumer, errorConsumer))
        }

        val storageChanges = storage.events.changes
        // IndexedFunction index 2 maps each privacy storage change, and the result is passed to
        // PrivacyStateHandler.
        val mappedChanges = d30.d(storageChanges, StateMapAdapter(IndexedFunction(this, 2)))
        d30.g_2(d30.f(mappedChanges, x20.e_2(PrivacyStateHandler(this)::invoke), emptyConsumer), scheduler)
            .b(d30.b_2())
    }
}
