/*
 * Binds a two-view button panel: a root ConstraintLayout holding the views reached as
 * acceptAllAndExit and saveAndExit. inflate builds the tree and passes it to bind, which looks up
 * the two children by ID in that order. If either is absent, bind throws a NullPointerException
 * that names the first missing one.
 */
package com.lorrafen.consent2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.R;

/**
 * Standard button panel layout for purpose page
 */
public final class EbConsentPurposeButtonsPanelContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View acceptAllAndExit;

  @NonNull
  public final View saveAndExit;

  /**
   * Public, so a caller may build an instance from views it already holds without the ID lookups
   * in bind. Nothing here checks the arguments, so the non-null contract rests on that caller.
   */
  public EbConsentPurposeButtonsPanelContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View acceptAllAndExit, @NonNull View saveAndExit) {
    this.rootView = rootView;
    this.acceptAllAndExit = acceptAllAndExit;
    this.saveAndExit = saveAndExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbConsentPurposeButtonsPanelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbConsentPurposeButtonsPanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so bind always runs on the root just inflated. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.eb_consent_purpose_buttons_panel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbConsentPurposeButtonsPanelContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.acceptAllAndExit;
      View acceptAllAndExit = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllAndExit == null) {
        break missingId;
      }

      id = R.id.saveAndExit;
      View saveAndExit = ViewBindings.findChildViewById(rootView, id);
      if (saveAndExit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new EbConsentPurposeButtonsPanelContentBinding((ConstraintLayout) rootView,
          acceptAllAndExit, saveAndExit);
    }
    // If acceptAllAndExit was found but saveAndExit was not, id holds saveAndExit's ID at this
    // point, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
