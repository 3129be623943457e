/*
 * Binds the single purpose row layout: a ConstraintLayout root plus ten required children,
 * including two switches and the labels around them. inflate produces the view tree and hands it
 * to bind. bind resolves the children one ID at a time and builds the binding through the private
 * constructor only when all ten are present. The first absent child ends the process with a
 * NullPointerException naming its resource. The fields are assigned once at construction and then
 * only read, so each binding stays tied to the view tree it was created from.
 */
package com.lorrafen.consent2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.unity3d.player.R;

public final class EbConsentPurposeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionLearnMore;

  @NonNull
  public final ConstraintLayout dropdownContent;

  @NonNull
  public final Barrier dropdownContentBarrier;

  @NonNull
  public final TextView legIntLabel;

  @NonNull
  public final SwitchMaterial legIntSwitch;

  @NonNull
  public final TextView legIntSwitchLabel;

  @NonNull
  public final SwitchMaterial mainSwitch;

  @NonNull
  public final TextView title;

  /**
   * Reached only after all ten lookups in bind have succeeded. The argument order here must match
   * the order bind passes its locals.
   */
  private EbConsentPurposeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull TextView description,
      @NonNull TextView descriptionLearnMore, @NonNull ConstraintLayout dropdownContent,
      @NonNull Barrier dropdownContentBarrier, @NonNull TextView legIntLabel,
      @NonNull SwitchMaterial legIntSwitch, @NonNull TextView legIntSwitchLabel,
      @NonNull SwitchMaterial mainSwitch, @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.description = description;
    this.descriptionLearnMore = descriptionLearnMore;
    this.dropdownContent = dropdownContent;
    this.dropdownContentBarrier = dropdownContentBarrier;
    this.legIntLabel = legIntLabel;
    this.legIntSwitch = legIntSwitch;
    this.legIntSwitchLabel = legIntSwitchLabel;
    this.mainSwitch = mainSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbConsentPurposeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbConsentPurposeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches (false). attachToParent is honoured afterwards by addView, which
    // throws if it is true while parent is null.
    View root = inflater.inflate(R.layout.eb_consent_purpose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbConsentPurposeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionLearnMore;
      TextView descriptionLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLearnMore == null) {
        break missingId;
      }

      id = R.id.dropdownContent;
      ConstraintLayout dropdownContent = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContent == null) {
        break missingId;
      }

      id = R.id.dropdownContentBarrier;
      Barrier dropdownContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContentBarrier == null) {
        break missingId;
      }

      id = R.id.legIntLabel;
      TextView legIntLabel = ViewBindings.findChildViewById(rootView, id);
      if (legIntLabel == null) {
        break missingId;
      }

      id = R.id.legIntSwitch;
      SwitchMaterial legIntSwitch = ViewBindings.findChildViewById(rootView, id);
      if (legIntSwitch == null) {
        break missingId;
      }

      id = R.id.legIntSwitchLabel;
      TextView legIntSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (legIntSwitchLabel == null) {
        break missingId;
      }

      id = R.id.mainSwitch;
      SwitchMaterial mainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mainSwitch == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EbConsentPurposeItemBinding((ConstraintLayout) rootView, chevron, description,
          descriptionLearnMore, dropdownContent, dropdownContentBarrier, legIntLabel, legIntSwitch,
          legIntSwitchLabel, mainSwitch, title);
    }
    // By this point id holds the ID whose lookup failed, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
