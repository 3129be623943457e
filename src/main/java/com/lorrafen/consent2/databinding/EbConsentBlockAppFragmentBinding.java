/*
 * Gives typed access to the block-app layout through bind alone, so callers pass an already
 * inflated view. bind looks up the icon, then the close button, and throws a NullPointerException
 * that names the resource of the first one absent.
 */
package com.lorrafen.consent2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.R;

/**
 * Binds the eb_consent_block_app_fragment layout: the app's icon and the button that closes the
 * blocked app.
 */
public final class EbConsentBlockAppFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final Button closeButton;

  private EbConsentBlockAppFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbConsentBlockAppFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds each view's id before its lookup, so after a break it still names the view that
    // failed; reaching the return means both views were found.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of the layout, or the cast throws a
      // ClassCastException.
      return new EbConsentBlockAppFragmentBinding((ConstraintLayout) rootView, appIcon, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
