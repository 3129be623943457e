package com.lorrafen.consent2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ui.listeners.BindingFactory;

/**
 * Typed handles to the eb_consent_ad_prefs_fragment layout, the ad preferences page: toolbar,
 * list, progress bar and the button panel.
 */
public final class EbConsentAdPrefsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EbConsentPurposeButtonsPanelContentBinding buttonsPanelContent;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  public EbConsentAdPrefsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EbConsentPurposeButtonsPanelContentBinding buttonsPanelContent,
      @NonNull RecyclerView list, @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonsPanelContent = buttonsPanelContent;
    this.list = list;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up as BindingFactory does, which names a missing one in its exception.
   */
  @NonNull
  public static EbConsentAdPrefsFragmentBinding bind(@NonNull View rootView) {
    return BindingFactory.INSTANCE.invoke(rootView);
  }
}
