/*
 * Tracks an ad's lifecycle as atomic flags and sends AdStateEvents to registered listeners when a
 * transition takes effect. Most transition methods use compareAndSet, so their event fires only on
 * the first change, and each returns whether it fired. destroy marks the state destroyed, resets
 * every other flag, broadcasts Destroyed and then drops all listeners, after which addListener
 * ignores new ones.
 */
package io.bidmachine.rendering.internal.state

import io.bidmachine.RenderingUtils
import io.bidmachine.rendering.internal.state.AdState.AdStateEvent
import io.bidmachine.rendering.internal.state.AdState.AdStateListener
import io.bidmachine.util.LogTag
import java.util.concurrent.atomic.AtomicBoolean

internal open class AdStateImpl(parent: String) : AdState {

    val logTag = LogTag("AdStateImpl (${parent})")

    val loaded = AtomicBoolean(false)
    val loadingStarted = AtomicBoolean(false)
    val loadFailed = AtomicBoolean(false)
    val commitVisible = AtomicBoolean(false)
    val destroyed = AtomicBoolean(false)

    val loadCompleted = AtomicBoolean(false)
    val pendingVisible = AtomicBoolean(false)
    val shown = AtomicBoolean(false)
    val pausedState = AtomicBoolean(false)
    val finishedState = AtomicBoolean(false)
    val resumed = AtomicBoolean(false)
    val appeared = AtomicBoolean(false)
    val closed = AtomicBoolean(false)
    val clickable = AtomicBoolean(false)
    val released = AtomicBoolean(false)

    /**
     * Guarded by synchronizing on the set itself; AdStateScopeObserver takes the same lock when it
     * removes itself.
     */
    val listeners = mutableSetOf<AdStateListener>()

    fun notifyListeners(event: AdStateEvent) = synchronized(listeners) {
        // Iterate over a snapshot: listeners may remove themselves while being notified
        listeners.toList().forEach { listener -> listener.onEvent(this, event) }
    }

    fun addListener(listener: AdStateListener) {
        // A listener added after destroy would never receive Destroyed or be cleared, so it is
        // dropped.
        if (destroyed.get()) return
        synchronized(listeners) { listeners.add(listener) }
    }

    /**
     * Every instance starts with one listener that logs each event.
     */
    init {
        addListener(object : AdStateListener {
            override fun onEvent(adState: AdStateImpl, event: AdStateEvent) {
                RenderingUtils.logMessage(logTag, "Event: $event", false)
            }
        })
    }

    fun startLoading() = loadingStarted.compareAndSet(false, true).apply {
        if (this) notifyListeners(AdStateEvent.LoadingStarted)
    }

    /**
     * loadingStarted and loaded are updated on every call, but only the first completion notifies,
     * and only if not destroyed; for example, a second finishLoading(true) returns false and sends
     * nothing.
     */
    fun finishLoading(success: Boolean) = run {
        loadingStarted.set(false)
        loaded.set(success)
        loadCompleted.compareAndSet(false, true) && !destroyed.get()
    }.apply {
        if (this) notifyListeners(if (success) AdStateEvent.Loaded else AdStateEvent.FailedToLoad)
    }

    fun commitVisible() = commitVisible.compareAndSet(false, true).apply {
        if (this) notifyListeners(AdStateEvent.CommitVisible)
    }

    fun markShown() = shown.compareAndSet(false, true).apply {
        if (this) notifyListeners(AdStateEvent.Shown)
    }

    fun isReady(): Boolean = loaded.get() && !destroyed.get()

    /**
     * compareAndSet(!appeared, appeared) succeeds only on a real change: updateAppeared(true)
     * twice fires Appeared once, and a following updateAppeared(false) fires Disappeared.
     */
    fun updateAppeared(appeared: Boolean) = this.appeared.compareAndSet(!appeared, appeared).apply {
        if (this) notifyListeners(if (appeared) AdStateEvent.Appeared else AdStateEvent.Disappeared)
    }

    fun destroy() {
        destroyed.set(true)
        loaded.set(false)
        loadingStarted.set(false)
        loadFailed.set(false)
        commitVisible.set(false)
        loadCompleted.set(false)
        pendingVisible.set(false)
        shown.set(false)
        pausedState.set(false)
        finishedState.set(false)
        resumed.set(false)
        appeared.set(false)
        closed.set(false)
        clickable.set(false)
        released.set(false)
        // Listeners get Destroyed before the set is cleared, so scope observers can cancel during
        // this call.
        notifyListeners(AdStateEvent.Destroyed)
        synchronized(listeners) { listeners.clear() }
    }

}
