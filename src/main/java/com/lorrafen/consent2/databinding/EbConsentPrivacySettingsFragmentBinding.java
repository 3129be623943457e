/*
 * Holds typed references to a screen's root ConstraintLayout and its progress indicator, toolbar
 * and WebView, so callers reach them without repeated ID lookups. Callers get an instance from
 * inflate, which builds the view tree from a layout resource and hands the root to bind, or they
 * call bind on a tree they already hold. bind resolves each required child by ID and fails fast if
 * any is absent. The constructor is private and runs only after all three lookups return non-null,
 * so an instance always holds every view.
 */
package com.lorrafen.consent2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.smaato.sdk.R;

public final class EbConsentPrivacySettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webview;

  private EbConsentPrivacySettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbConsentPrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and gets no layout parameters generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbConsentPrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply the root's layout parameters
    // while attaching stays under this method's control. If attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(com.unity3d.player.R.layout.eb_consent_privacy_settings_fragment,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbConsentPrivacySettingsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.unity3d.player.R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.unity3d.player.R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new EbConsentPrivacySettingsFragmentBinding((ConstraintLayout) rootView, progressBar,
          toolbar, webview);
    }
    // Reached only through a break, so id still holds the ID that failed. For example, a missing
    // toolbar leaves id at the toolbar's ID, so the message names the toolbar rather than the
    // progress bar found before it, and that progress bar reference is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
