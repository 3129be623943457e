/*
 * Builds the ad-preferences binding by hand from an already inflated root view. Each required
 * child is looked up by ID; if one is missing, a NullPointerException names its resource, in the
 * form package:id/name. The two buttons are searched for only inside buttonsPanelContent, and the
 * nested panel binding is assembled before the root binding. Because this is a function object, it
 * can be passed wherever a View-to-binding function is expected.
 */
package app.ui.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorrafen.art.puzzle.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lorrafen.consent2.databinding.EbConsentAdPrefsFragmentBinding
import com.lorrafen.consent2.databinding.EbConsentPurposeButtonsPanelContentBinding

internal object BindingFactory : (View) -> EbConsentAdPrefsFragmentBinding {
    override fun invoke(view: View): EbConsentAdPrefsFragmentBinding {
        // The search covers the root's descendants, so this view may sit at any depth below the
        // root.
        val buttonsPanelContent: View =
            ViewBindings.findChildViewById(view, R.id.buttonsPanelContent)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(R.id.buttonsPanelContent)
                    }"
                )
        // Scoping the search to the panel means a view with the same ID elsewhere in the layout is
        // never picked up.
        val acceptAllAndExit = ViewBindings.findChildViewById<View>(
            buttonsPanelContent,
            R.id.acceptAllAndExit
        ) ?: throw NullPointerException(
            "Missing required view with ID: ${
                buttonsPanelContent.resources.getResourceName(R.id.acceptAllAndExit)
            }"
        )
        val saveAndExit = ViewBindings.findChildViewById<View>(
            buttonsPanelContent,
            R.id.saveAndExit
        ) ?: throw NullPointerException(
            "Missing required view with ID: " +
                    buttonsPanelContent.resources.getResourceName(R.id.saveAndExit)
        )
        // If the panel's root is anything other than a ConstraintLayout, this cast throws
        // ClassCastException.
        val _buttonsPanelContent = EbConsentPurposeButtonsPanelContentBinding(
            buttonsPanelContent as ConstraintLayout,
            acceptAllAndExit,
            saveAndExit
        )
        val list = ViewBindings.findChildViewById<View>(
            view,
            R.id.list
        ) ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(R.id.list)
            }"
        )
        val progressBar = ViewBindings.findChildViewById<View>(
            view,
            R.id.progressBar
        ) ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(R.id.progressBar)
            }"
        )
        val progressBarGuideline = ViewBindings.findChildViewById<View>(
            view,
            R.id.progressBarGuideline
        ) ?: throw NullPointerException(
            "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.progressBarGuideline)
        )
        val toolbar = ViewBindings.findChildViewById<View>(
            view,
            R.id.toolbar
        ) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)
        )
        // The root and each child are cast to their concrete widget types, so a layout whose views
        // have other types fails here with ClassCastException.
        return EbConsentAdPrefsFragmentBinding(
            (view as ConstraintLayout),
            _buttonsPanelContent,
            (list as RecyclerView),
            (progressBar as CircularProgressIndicator),
            (toolbar as MaterialToolbar)
        )
    }
}
