/*
 * Assembles the bid token component provider. create() pulls services from ServiceLocator and its
 * SystemServices, CoreServices and UserServices holders, wraps each one in a small provider, and
 * returns a CompositeBidTokenProvider over twelve providers. The module is itself a
 * BidTokenComponentProvider of BidTokenComponents, so the composite can stand where a single
 * provider is expected. Each create() call builds new provider wrappers. Only the ILRD service
 * lookup is put off, through BidTokenProviderSupplier, while every other service is fetched inside
 * create().
 */
package com.moloco.sdk.internal.services.bidtoken.providers;

import android.app.ActivityManager;
import android.content.Context;

import com.moloco.sdk.internal.ilrd.IlrdService;
import com.moloco.sdk.internal.services.AppLifecycleService;
import com.moloco.sdk.internal.services.AppStateService;
import com.moloco.sdk.internal.services.DeviceStatusService;
import com.moloco.sdk.internal.services.NetworkInfoService;
import com.moloco.sdk.internal.services.SessionManager;
import com.moloco.sdk.internal.services.SessionService;
import com.moloco.sdk.internal.services.UserContextService;
import com.moloco.sdk.internal.services.bidtoken.PrivacySettingsSource;
import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl;
import com.moloco.sdk.service_locator.ServiceLocator;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BidTokenProviderModule extends BidTokenComponentProvider<BidTokenComponents> {

    /**
     * The same object as BidTokenProviderFactory.INSTANCE.
     */
    @NotNull
    public static final BidTokenProviderFactory FACTORY = BidTokenProviderFactory.INSTANCE;

    public final class BidTokenProviderFactory {

        public static final BidTokenProviderFactory INSTANCE = new BidTokenProviderFactory();

        /**
         * Looks up the ILRD service at call time. BidTokenProviderSupplier calls this, so the
         * lookup happens only when that supplier is invoked, not inside create().
         */
        public static final IlrdService resolveIlrdTracker$lambda$0() {
            return ServiceLocator.IlrdServices.INSTANCE.getIlrdModule().getService();
        }

        @NotNull
        public final BidTokenProviderModule create() {
            UserIdProvider userIdProvider = new UserIdProvider();
            ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
            Context context = serviceLocator.getContext();
            // The privacy settings are built from the context, then wrapped by
            // PrivacySettingsSource, which PrivacyProvider wraps in turn.
            InternalMolocoPrivacySettingsImpl privacySettings = new InternalMolocoPrivacySettingsImpl(context);
            PrivacySettingsSource privacySource = new PrivacySettingsSource(privacySettings);
            PrivacyProvider privacyProvider = new PrivacyProvider(privacySource);
            ServiceLocator.SystemServices systemServices = ServiceLocator.SystemServices.INSTANCE;
            ActivityManager activityManager = systemServices.getActivityManager();
            ActivityManagerProvider activityManagerProvider = new ActivityManagerProvider(activityManager);
            // getContext() is called here again and once more for AppContextProvider, and each
            // call goes back to ServiceLocator instead of reusing the earlier value.
            Context appContext = serviceLocator.getContext();
            ContextInfoProvider contextInfoProvider = new ContextInfoProvider(appContext);
            UserContextService userContextService = ServiceLocator.UserServices.INSTANCE.getUserContextService();
            UserContextProvider userContextProvider = new UserContextProvider(userContextService);
            ServiceLocator.CoreServices coreServices = ServiceLocator.CoreServices.INSTANCE;
            DeviceStatusService deviceStatusService = coreServices.getDeviceStatusService();
            DeviceStatusProvider deviceStatusProvider = new DeviceStatusProvider(deviceStatusService);
            SessionService sessionService = systemServices.getSessionService();
            SessionProvider sessionProvider = new SessionProvider(sessionService);
            AppLifecycleService appLifecycleService = coreServices.getAppLifecycleService();
            AppStateService appStateService = coreServices.getAppStateService();
            // This provider needs both the lifecycle service and the app state service from
            // CoreServices.
            AppLifecycleProvider appLifecycleProvider = new AppLifecycleProvider(appLifecycleService, appStateService);
            NetworkInfoService networkInfoService = coreServices.getNetworkInfoService();
            NetworkInfoProvider networkInfoProvider = new NetworkInfoProvider(networkInfoService);
            SessionManager sessionManager = coreServices.getSessionManager();
            SessionManagerProvider sessionManagerProvider = new SessionManagerProvider(sessionManager);
            // Passing a supplier instead of the IlrdService keeps create() from touching the ILRD
            // module.
            BidTokenProviderSupplier ilrdSupplier = new BidTokenProviderSupplier();
            // Twelve providers go into this array. The list that s30.t.i builds from it is handed
            // straight to the composite.
            List list = s30.t.i(new BidTokenComponentProvider[]{userIdProvider, privacyProvider, activityManagerProvider,
                    contextInfoProvider, userContextProvider, deviceStatusProvider, sessionProvider, appLifecycleProvider,
                    networkInfoProvider, sessionManagerProvider, new IlrdProvider(ilrdSupplier),
                    new AppContextProvider(serviceLocator.getContext(), null, null, 6, null)});
            return new CompositeBidTokenProvider(list);
        }
    }
}
