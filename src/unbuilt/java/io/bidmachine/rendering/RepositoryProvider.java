/*
 * Holds static, process-wide state and builds MediaRepository instances. createRepository wraps
 * the given cache entry in a new CacheProvider, passes it with an object built from the dispatcher
 * that DispatcherProvider.INSTANCE supplies and with BackgroundDispatchers.DEFAULT, and returns a
 * new repository on each call.
 */
package io.bidmachine.rendering;

import io.bidmachine.SdkCore;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingAdapter;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingNetwork;
import io.bidmachine.rendering.internal.BackgroundDispatchers;
import io.bidmachine.rendering.internal.repository.MediaRepository;
import io.bidmachine.util.DispatcherProvider;
import io.bidmachine.util.cache.CacheEntry;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import s40.k0_2;
import s40.u2_2;

import w30.h;

public final class RepositoryProvider {

    /**
     * Starts false; as an AtomicBoolean, its reads and compareAndSet updates stay consistent
     * across threads.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static SdkCore.AppContextHolder listener;
    public static AdaptiveRenderingNetwork adapter;
    /**
     * Volatile, so a write on one thread is seen by later reads on other threads.
     */
    public static volatile AdaptiveRenderingAdapter.AdapterCallback adapterCallback;

    @NotNull
    public static MediaRepository createRepository(@NotNull CacheEntry cacheEntry) {
        return new MediaRepository(
            new CacheProvider(cacheEntry),
            k0_2.a(h.a_2.a_3.d(u2_2.a(), DispatcherProvider.INSTANCE.dispatcher())),
            BackgroundDispatchers.DEFAULT
        );
    }
}
