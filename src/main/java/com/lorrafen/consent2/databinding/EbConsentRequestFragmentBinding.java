/*
 * Binds the consent request screen layout. Its ConstraintLayout root must contain thirteen child
 * views: buttons, text, a scroll container with its inner content, two indicator views, a toolbar
 * and layout helpers. inflate builds the tree and bind resolves every child by ID in a fixed
 * order. The binding is constructed only when all thirteen are found. Otherwise bind stops at the
 * first gap and throws a NullPointerException naming that resource, so each public field is
 * non-null for the binding's whole life.
 */
package com.lorrafen.consent2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.unity3d.player.R;

public final class EbConsentRequestFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled by casting the root view inside bind, so any other root
   * class causes a ClassCastException after the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final FrameLayout buttonBar;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button messageAction;

  @NonNull
  public final ConstraintLayout popupContent;

  @NonNull
  public final Button positiveAction;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final Space scrollContentBottomExtraSpace;

  /**
   * Typed as plain View, so whatever class carries this ID in the layout satisfies the lookup
   * without a cast failure. The same holds for scrollIndicatorUp.
   */
  @NonNull
  public final View scrollIndicatorDown;

  @NonNull
  public final View scrollIndicatorUp;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, passing views it has already checked are non-null. The thirteen child
   * arguments follow bind's local order, not the field declaration order.
   */
  private EbConsentRequestFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull FrameLayout buttonBar, @NonNull TextView message,
      @NonNull Button messageAction, @NonNull ConstraintLayout popupContent,
      @NonNull Button positiveAction, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout scrollContent, @NonNull Space scrollContentBottomExtraSpace,
      @NonNull View scrollIndicatorDown, @NonNull View scrollIndicatorUp, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.buttonBar = buttonBar;
    this.message = message;
    this.messageAction = messageAction;
    this.popupContent = popupContent;
    this.positiveAction = positiveAction;
    this.scroll = scroll;
    this.scrollContent = scrollContent;
    this.scrollContentBottomExtraSpace = scrollContentBottomExtraSpace;
    this.scrollIndicatorDown = scrollIndicatorDown;
    this.scrollIndicatorUp = scrollIndicatorUp;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbConsentRequestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbConsentRequestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent shapes only the root's layout params.
    // Attaching is done afterwards by addView when attachToParent is true, and that call requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.eb_consent_request_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbConsentRequestFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      FrameLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = com.applovin.sdk.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageAction;
      Button messageAction = ViewBindings.findChildViewById(rootView, id);
      if (messageAction == null) {
        break missingId;
      }

      id = R.id.popupContent;
      ConstraintLayout popupContent = ViewBindings.findChildViewById(rootView, id);
      if (popupContent == null) {
        break missingId;
      }

      id = R.id.positiveAction;
      Button positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scrollContentBottomExtraSpace;
      Space scrollContentBottomExtraSpace = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentBottomExtraSpace == null) {
        break missingId;
      }

      id = com.applovin.sdk.R.id.scrollIndicatorDown;
      View scrollIndicatorDown = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicatorDown == null) {
        break missingId;
      }

      id = com.applovin.sdk.R.id.scrollIndicatorUp;
      View scrollIndicatorUp = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicatorUp == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new EbConsentRequestFragmentBinding((ConstraintLayout) rootView, bottomBarrier,
          buttonBar, message, messageAction, popupContent, positiveAction, scroll, scrollContent,
          scrollContentBottomExtraSpace, scrollIndicatorDown, scrollIndicatorUp, title, toolbar);
    }
    // id still holds the ID that failed, because each step assigns it just before searching.
    // getResourceName turns it into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
