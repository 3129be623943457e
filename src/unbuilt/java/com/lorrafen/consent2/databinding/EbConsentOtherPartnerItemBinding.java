/*
 * Binds a partner row layout: a root ConstraintLayout with a title, a description, a chevron
 * image, a main switch, a privacy policy link, a LinearLayout named dropdownContent and a Barrier.
 * inflate builds the tree and bind resolves the seven children by ID, in the same order the fields
 * are declared. Only when all seven are found does the private constructor store them, so a built
 * instance has no null field. Any missing child stops binding with a NullPointerException that
 * names that child's resource.
 */
package com.lorrafen.consent2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class EbConsentOtherPartnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout dropdownContent;

  /**
   * A Barrier draws nothing, yet bind treats it as required, so a layout without it cannot be
   * bound.
   */
  @NonNull
  public final Barrier dropdownContentBarrier;

  @NonNull
  public final SwitchMaterial mainSwitch;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind after all seven lookups have succeeded. It stores the
   * references without checking them.
   */
  private EbConsentOtherPartnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull TextView description,
      @NonNull LinearLayout dropdownContent, @NonNull Barrier dropdownContentBarrier,
      @NonNull SwitchMaterial mainSwitch, @NonNull TextView privacyPolicyLink,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.description = description;
    this.dropdownContent = dropdownContent;
    this.dropdownContentBarrier = dropdownContentBarrier;
    this.mainSwitch = mainSwitch;
    this.privacyPolicyLink = privacyPolicyLink;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbConsentOtherPartnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbConsentOtherPartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so it can take layout parameters from it, but attached only if
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.eb_consent_other_partner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If mainSwitch is absent, id holds mainSwitch's ID at the break. The four views already found,
   * chevron, description, dropdownContent and dropdownContentBarrier, are discarded, and the
   * message names mainSwitch.
   */
  @NonNull
  public static EbConsentOtherPartnerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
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

      id = R.id.dropdownContent;
      LinearLayout dropdownContent = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContent == null) {
        break missingId;
      }

      id = R.id.dropdownContentBarrier;
      Barrier dropdownContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContentBarrier == null) {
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

      // Matched by integer value only, so the title view must carry the ID read from this R class.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new EbConsentOtherPartnerItemBinding((ConstraintLayout) rootView, chevron, description,
          dropdownContent, dropdownContentBarrier, mainSwitch, privacyPolicyLink, title);
    }
    // getResourceName converts the failing int ID into the full resource name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
