/*
 * Observer that passes each changed value to its delegate and exposes that delegate through
 * FunctionAdapter.
 */
package consent.ui

import androidx.compose.foundation.text.selection.w0
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Simply observe LiveData or similar, and when data changes, we invoke callback action
 */
internal class FunctionObserver<T>(private val delegate: w0) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        delegate.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = delegate

    /**
     * Two observers that wrap the same delegate count as equal, and hashCode matches this because
     * it hashes only the delegate.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
