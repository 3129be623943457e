/*
 * Gives typed access to the consent content layout. bind looks up its one required child, the page
 * container, and throws a NullPointerException naming that view's resource if it is absent.
 */
package com.lorrafen.consent2.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.R;

/**
 * Binds the eb_consent_content layout, included in eb_consent_activity as its content view: the
 * container of the consent pages.
 */
public final class ConsentContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ConsentContentBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentContentBinding bind(@NonNull View rootView) {
    int id = R.id.fragmentContainer;
    // findChildViewById searches the root's children, so the root itself never matches the id.
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      // getResourceName gives the full package, type and entry name, so the message names the
      // absent view exactly.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root passed in must be the FrameLayout itself, or this cast throws a ClassCastException.
    return new ConsentContentBinding((FrameLayout) rootView, fragmentContainer);
  }
}
