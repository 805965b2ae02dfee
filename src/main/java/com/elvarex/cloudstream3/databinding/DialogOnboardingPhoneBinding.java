/*
 * Binds the dialog_onboarding_phone layout: a LinearLayout root holding title and subtitle texts,
 * a mode badge, an options container, four plain segment views, and back, skip and call-to-action
 * texts. inflate builds the tree and hands it to bind, which resolves all eleven descendants by id
 * and either returns a complete binding or throws, so a returned binding never holds a null field.
 * The root is exposed twice, privately as rootView for getRoot and publicly as onboardingRoot, and
 * both refer to the same view.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarex.cloudstream3.R;

public final class DialogOnboardingPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance as onboardingRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onboardingBack;

  @NonNull
  public final TextView onboardingCta;

  @NonNull
  public final TextView onboardingModeBadge;

  @NonNull
  public final LinearLayout onboardingOptionsContainer;

  /**
   * Filled by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final LinearLayout onboardingRoot;

  /**
   * The four segments are typed as plain View, so only View members such as background or
   * visibility are reachable without a cast.
   */
  @NonNull
  public final View onboardingSeg0;

  @NonNull
  public final View onboardingSeg1;

  @NonNull
  public final View onboardingSeg2;

  @NonNull
  public final View onboardingSeg3;

  @NonNull
  public final TextView onboardingSkip;

  @NonNull
  public final TextView onboardingSubtitle;

  @NonNull
  public final TextView onboardingTitle;

  private DialogOnboardingPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onboardingBack, @NonNull TextView onboardingCta,
      @NonNull TextView onboardingModeBadge, @NonNull LinearLayout onboardingOptionsContainer,
      @NonNull LinearLayout onboardingRoot, @NonNull View onboardingSeg0,
      @NonNull View onboardingSeg1, @NonNull View onboardingSeg2, @NonNull View onboardingSeg3,
      @NonNull TextView onboardingSkip, @NonNull TextView onboardingSubtitle,
      @NonNull TextView onboardingTitle) {
    this.rootView = rootView;
    this.onboardingBack = onboardingBack;
    this.onboardingCta = onboardingCta;
    this.onboardingModeBadge = onboardingModeBadge;
    this.onboardingOptionsContainer = onboardingOptionsContainer;
    this.onboardingRoot = onboardingRoot;
    this.onboardingSeg0 = onboardingSeg0;
    this.onboardingSeg1 = onboardingSeg1;
    this.onboardingSeg2 = onboardingSeg2;
    this.onboardingSeg3 = onboardingSeg3;
    this.onboardingSkip = onboardingSkip;
    this.onboardingSubtitle = onboardingSubtitle;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_onboarding_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so a break out of this block leaves it on the first
    // view in this order that was not found; for example, if both the back and skip texts are
    // missing, only onboarding_back is reported.
    missingId: {
      id = R.id.onboarding_back;
      TextView onboardingBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBack == null) {
        break missingId;
      }

      id = R.id.onboarding_cta;
      TextView onboardingCta = ViewBindings.findChildViewById(rootView, id);
      if (onboardingCta == null) {
        break missingId;
      }

      id = R.id.onboarding_mode_badge;
      TextView onboardingModeBadge = ViewBindings.findChildViewById(rootView, id);
      if (onboardingModeBadge == null) {
        break missingId;
      }

      id = R.id.onboarding_options_container;
      LinearLayout onboardingOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingOptionsContainer == null) {
        break missingId;
      }

      // A cast instead of a lookup: the root has no id check, and a non-LinearLayout root fails
      // here with ClassCastException.
      LinearLayout onboardingRoot = (LinearLayout) rootView;

      // The four segments are checked in index order, so a missing seg_1 is reported even if seg_2
      // and seg_3 are also missing.
      id = R.id.onboarding_seg_0;
      View onboardingSeg0 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSeg0 == null) {
        break missingId;
      }

      id = R.id.onboarding_seg_1;
      View onboardingSeg1 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSeg1 == null) {
        break missingId;
      }

      id = R.id.onboarding_seg_2;
      View onboardingSeg2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSeg2 == null) {
        break missingId;
      }

      id = R.id.onboarding_seg_3;
      View onboardingSeg3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSeg3 == null) {
        break missingId;
      }

      id = R.id.onboarding_skip;
      TextView onboardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkip == null) {
        break missingId;
      }

      id = R.id.onboarding_subtitle;
      TextView onboardingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSubtitle == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root is passed both as rootView and as
      // onboardingRoot.
      return new DialogOnboardingPhoneBinding((LinearLayout) rootView, onboardingBack, onboardingCta,
          onboardingModeBadge, onboardingOptionsContainer, onboardingRoot, onboardingSeg0,
          onboardingSeg1, onboardingSeg2, onboardingSeg3, onboardingSkip, onboardingSubtitle,
          onboardingTitle);
    }
    // getResourceName gives the id's full resource name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
