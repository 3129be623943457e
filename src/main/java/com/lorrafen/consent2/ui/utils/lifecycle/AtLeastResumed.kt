package com.lorrafen.consent2.ui.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * An owner that is resumed while this one is, and at most created otherwise, so that LiveData
 * observers on it get values only while this owner is resumed.
 */
fun LifecycleOwner.atLeastResumed(): LifecycleOwner = AtLeastResumedOwner(this)

private class AtLeastResumedOwner(source: LifecycleOwner) : LifecycleOwner, LifecycleEventObserver {

    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    init {
        source.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val state = source.lifecycle.currentState
        registry.currentState = if (state == Lifecycle.State.RESUMED) state else minOf(state, Lifecycle.State.CREATED)
    }
}
