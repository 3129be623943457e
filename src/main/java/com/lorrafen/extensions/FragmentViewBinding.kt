/*
 * Lets a fragment declare its view binding as a delegated property: the binding is made on first
 * read from the current view and cleared when that view's lifecycle is destroyed, so each new view
 * gets a new binding.
 */
package com.lorrafen.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding of the fragment's view, bound with [bind] on first use and dropped when the view is
 * destroyed, after [onDestroyView] has run with it.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    bind: (View) -> T,
    onDestroyView: ((T) -> Unit)? = null
): ReadOnlyProperty<Fragment, T> = FragmentViewBinding(this, bind, onDestroyView)

private class FragmentViewBinding<T : ViewBinding>(
    fragment: Fragment,
    private val bind: (View) -> T,
    private val onDestroyView: ((T) -> Unit)?
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observeForever { viewOwner ->
            viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // onDestroyView sees the old binding before it is cleared; if nothing was
                    // bound for that view, it is not called.
                    binding?.let { onDestroyView?.invoke(it) }
                    binding = null
                }
            })
        }
    }

    // A read before the view exists or after it is destroyed fails in requireView.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: bind(thisRef.requireView()).also { binding = it }
}
