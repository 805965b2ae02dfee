/*
 * Binds the dialog_onboarding_tv layout using the same eleven ids, field names, types and lookup
 * order as the phone onboarding binding; only the inflated layout resource differs. That lets
 * callers use the same field names on either binding, while each layout keeps its own arrangement.
 * inflate creates the tree and defers to bind, which resolves every descendant by id and throws on
 * the first one it cannot find. The LinearLayout root backs both getRoot and the public
 * onboardingRoot field.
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

public final class DialogOnboardingTvBinding implements ViewBinding {
  /**
   * Backs getRoot and is the very view stored in onboardingRoot.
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
   * Set from the root itself in bind; no id is searched for it.
   */
  @NonNull
  public final LinearLayout onboardingRoot;

  /**
   * Segments zero to three are kept as bare View references, with no narrower widget type.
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

  private DialogOnboardingTvBinding(@NonNull LinearLayout rootView,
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
  public static DialogOnboardingTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; false stops it from attaching, and the
    // addView below attaches on request, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_onboarding_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingTvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; because id is
    // reassigned first, it always names the lookup that broke.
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

      // The root is cast rather than searched, so a root of another type throws ClassCastException
      // instead of the missing-view exception.
      LinearLayout onboardingRoot = (LinearLayout) rootView;

      // Lookup order fixes which id is named when several are absent: with seg_0 and title both
      // gone, seg_0 is reported.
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

      // Only reached when all eleven views exist, so no field of the binding is ever null.
      return new DialogOnboardingTvBinding((LinearLayout) rootView, onboardingBack, onboardingCta,
          onboardingModeBadge, onboardingOptionsContainer, onboardingRoot, onboardingSeg0,
          onboardingSeg1, onboardingSeg2, onboardingSeg3, onboardingSkip, onboardingSubtitle,
          onboardingTitle);
    }
    // Maps the numeric id to its resource name so the thrown message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
