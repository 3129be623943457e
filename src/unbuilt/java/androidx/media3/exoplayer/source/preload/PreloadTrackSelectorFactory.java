/*
 * Stateless class serving as three factories: a TrackSelector.Factory that makes a new
 * DefaultTrackSelector for each Context, an ObjectFactory that returns a fresh empty
 * LinkedHashSet, and a component provider that returns a ScheduledExecutorService.
 */
package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.ComponentProvider;
import components.DependencyContainer;

import creation.ObjectFactory;

import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

public final class PreloadTrackSelectorFactory implements TrackSelector.Factory, ObjectFactory, ComponentProvider {
    @Override
    public Object provide(DependencyContainer container) {
        // Ignores the container and reads the executor from ExecutorsRegistrar.a.
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }

    @Override
    public Object create() {
        return new LinkedHashSet<>();
    }

    @Override
    public TrackSelector createTrackSelector(Context context) {
        return new DefaultTrackSelector(context);
    }
}
