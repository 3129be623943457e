/*
 * Binds a small header layout: a root ConstraintLayout with two text views, description and title.
 * inflate builds the tree from the layout resource and passes the root to bind. bind finds
 * description first and title second, then builds the instance through the private constructor. A
 * missing view ends binding with a NullPointerException that names its resource.
 */
package com.lorrafen.consent2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.R;

public final class EbConsentOtherPartnerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private EbConsentOtherPartnerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbConsentOtherPartnerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbConsentOtherPartnerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but added only when asked. If attachToParent is true and
    // parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.eb_consent_other_partner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbConsentOtherPartnerHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Matched by integer value alone. If description was found but this lookup fails, id now
      // holds the title ID, so the message names title.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EbConsentOtherPartnerHeaderBinding((ConstraintLayout) rootView, description,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
