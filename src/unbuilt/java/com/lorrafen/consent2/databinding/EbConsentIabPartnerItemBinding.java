/*
 * Wraps one partner row layout: a root ConstraintLayout with a title, a chevron image, a main
 * switch, a privacy policy link, a LinearLayout named dropdownContent with a Barrier, and text
 * views for consent purposes, legInt purposes, special purposes and features with their labels. It
 * also holds legIntSwitch and a FrameLayout, legIntSwitchLayout. inflate builds the tree from the
 * layout resource and passes the root to bind. bind resolves all seventeen children by ID in the
 * same order the fields are declared, and only then does the private constructor store them. So a
 * built instance never has a null field, and a layout missing any view fails inside bind rather
 * than later in row code.
 */
package com.lorrafen.consent2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.unity3d.player.R;

public final class EbConsentIabPartnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView consentPurposes;

  @NonNull
  public final TextView consentPurposesLabel;

  @NonNull
  public final LinearLayout dropdownContent;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing itself. It is still a required
   * lookup in bind, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Barrier dropdownContentBarrier;

  @NonNull
  public final TextView features;

  @NonNull
  public final TextView featuresLabel;

  @NonNull
  public final TextView legIntPurposes;

  @NonNull
  public final TextView legIntPurposesLabel;

  @NonNull
  public final TextView legIntPurposesMessage;

  @NonNull
  public final SwitchMaterial legIntSwitch;

  /**
   * Bound separately from legIntSwitch, so the switch and this FrameLayout can each be reached on
   * their own.
   */
  @NonNull
  public final FrameLayout legIntSwitchLayout;

  @NonNull
  public final SwitchMaterial mainSwitch;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final TextView specialPurposes;

  @NonNull
  public final TextView specialPurposesLabel;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind, once each of the seventeen lookups has returned non-null.
   * It stores the references as given and performs no checks of its own.
   */
  private EbConsentIabPartnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull TextView consentPurposes,
      @NonNull TextView consentPurposesLabel, @NonNull LinearLayout dropdownContent,
      @NonNull Barrier dropdownContentBarrier, @NonNull TextView features,
      @NonNull TextView featuresLabel, @NonNull TextView legIntPurposes,
      @NonNull TextView legIntPurposesLabel, @NonNull TextView legIntPurposesMessage,
      @NonNull SwitchMaterial legIntSwitch, @NonNull FrameLayout legIntSwitchLayout,
      @NonNull SwitchMaterial mainSwitch, @NonNull TextView privacyPolicyLink,
      @NonNull TextView specialPurposes, @NonNull TextView specialPurposesLabel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.consentPurposes = consentPurposes;
    this.consentPurposesLabel = consentPurposesLabel;
    this.dropdownContent = dropdownContent;
    this.dropdownContentBarrier = dropdownContentBarrier;
    this.features = features;
    this.featuresLabel = featuresLabel;
    this.legIntPurposes = legIntPurposes;
    this.legIntPurposesLabel = legIntPurposesLabel;
    this.legIntPurposesMessage = legIntPurposesMessage;
    this.legIntSwitch = legIntSwitch;
    this.legIntSwitchLayout = legIntSwitchLayout;
    this.mainSwitch = mainSwitch;
    this.privacyPolicyLink = privacyPolicyLink;
    this.specialPurposes = specialPurposes;
    this.specialPurposesLabel = specialPurposesLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbConsentIabPartnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no layout parameters from a container;
    // the caller must add it somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbConsentIabPartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached to it, so it can take its layout
    // parameters from parent. It is added by hand only when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.eb_consent_iab_partner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so at any break id names the view just found missing, and
   * every view found before it is discarded. For example, if privacyPolicyLink is absent, the
   * thirteen views looked up before it are dropped and the message names privacyPolicyLink's
   * resource.
   */
  @NonNull
  public static EbConsentIabPartnerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.consentPurposes;
      TextView consentPurposes = ViewBindings.findChildViewById(rootView, id);
      if (consentPurposes == null) {
        break missingId;
      }

      id = R.id.consentPurposesLabel;
      TextView consentPurposesLabel = ViewBindings.findChildViewById(rootView, id);
      if (consentPurposesLabel == null) {
        break missingId;
      }

      id = R.id.dropdownContent;
      LinearLayout dropdownContent = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContent == null) {
        break missingId;
      }

      // Required like the others: a layout without this Barrier fails here, even though the
      // Barrier holds no content.
      id = R.id.dropdownContentBarrier;
      Barrier dropdownContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContentBarrier == null) {
        break missingId;
      }

      id = R.id.features;
      TextView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.featuresLabel;
      TextView featuresLabel = ViewBindings.findChildViewById(rootView, id);
      if (featuresLabel == null) {
        break missingId;
      }

      id = R.id.legIntPurposes;
      TextView legIntPurposes = ViewBindings.findChildViewById(rootView, id);
      if (legIntPurposes == null) {
        break missingId;
      }

      id = R.id.legIntPurposesLabel;
      TextView legIntPurposesLabel = ViewBindings.findChildViewById(rootView, id);
      if (legIntPurposesLabel == null) {
        break missingId;
      }

      id = R.id.legIntPurposesMessage;
      TextView legIntPurposesMessage = ViewBindings.findChildViewById(rootView, id);
      if (legIntPurposesMessage == null) {
        break missingId;
      }

      // The switch and its FrameLayout are looked up one after the other, so a layout missing both
      // reports only legIntSwitch.
      id = R.id.legIntSwitch;
      SwitchMaterial legIntSwitch = ViewBindings.findChildViewById(rootView, id);
      if (legIntSwitch == null) {
        break missingId;
      }

      id = R.id.legIntSwitchLayout;
      FrameLayout legIntSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (legIntSwitchLayout == null) {
        break missingId;
      }

      id = R.id.mainSwitch;
      SwitchMaterial mainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mainSwitch == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      TextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.specialPurposes;
      TextView specialPurposes = ViewBindings.findChildViewById(rootView, id);
      if (specialPurposes == null) {
        break missingId;
      }

      id = R.id.specialPurposesLabel;
      TextView specialPurposesLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialPurposesLabel == null) {
        break missingId;
      }

      // findChildViewById matches on the integer ID alone, so the title view is found only if its
      // ID equals the value read from this R class.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seventeen references are non-null here. The cast requires the layout root to be a
      // ConstraintLayout; otherwise it throws ClassCastException instead of the missing-view
      // error.
      return new EbConsentIabPartnerItemBinding((ConstraintLayout) rootView, chevron,
          consentPurposes, consentPurposesLabel, dropdownContent, dropdownContentBarrier, features,
          featuresLabel, legIntPurposes, legIntPurposesLabel, legIntPurposesMessage, legIntSwitch,
          legIntSwitchLayout, mainSwitch, privacyPolicyLink, specialPurposes, specialPurposesLabel,
          title);
    }
    // The failure is thrown as NullPointerException, so code that wants to handle a missing view
    // must catch that type. The message carries the resource name that getResourceName produces
    // from the int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
