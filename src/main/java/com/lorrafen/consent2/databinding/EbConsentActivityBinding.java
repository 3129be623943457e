/*
 * Inflates or binds the consent activity layout into typed fields. Both inflate overloads end in
 * bind, which checks each required view in turn and throws a NullPointerException naming the first
 * one absent. The included content is bound through its own binding class, so the page container
 * is checked there.
 */
package com.lorrafen.consent2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.R;

/**
 * Binds the eb_consent_activity layout: the app splash, the included content with the page
 * container, and the consent splash, looked up in that order.
 */
public final class EbConsentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appSplash;

  @NonNull
  public final ConsentContentBinding content;

  @NonNull
  public final ImageView easySplash;

  private EbConsentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appSplash, @NonNull ConsentContentBinding content,
      @NonNull ImageView easySplash) {
    this.rootView = rootView;
    this.appSplash = appSplash;
    this.content = content;
    this.easySplash = easySplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbConsentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params in the root's XML are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbConsentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards: a non-null parent still supplies
    // layout params, and bind receives the layout's root rather than the parent that an attached
    // inflate would return.
    View root = inflater.inflate(R.layout.eb_consent_activity, parent, false);
    // If attachToParent is true while parent is null, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbConsentActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labelled block leaves id naming the
    // view that was absent.
    missingId: {
      id = R.id.appSplash;
      ImageView appSplash = ViewBindings.findChildViewById(rootView, id);
      if (appSplash == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // If the page container is absent, ConsentContentBinding.bind throws here, before easySplash
      // is looked up.
      ConsentContentBinding contentBinding = ConsentContentBinding.bind(content);

      id = R.id.easySplash;
      ImageView easySplash = ViewBindings.findChildViewById(rootView, id);
      if (easySplash == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new EbConsentActivityBinding((ConstraintLayout) rootView, appSplash, contentBinding,
          easySplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
