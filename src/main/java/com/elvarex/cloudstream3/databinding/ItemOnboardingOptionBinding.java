/*
 * Binds an inflated item_onboarding_option row: a check mark text, an icon box with a glyph text
 * inside the layout, a subtitle and a title, plus the row root itself. inflate produces the tree
 * and calls bind, which finds each child by id in a fixed order and builds the instance through
 * the private constructor. A missing child makes bind throw with the name of the first absent id.
 * The root has to be a LinearLayout, since it is cast directly and also exposed as optionRoot.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarex.cloudstream3.R;

public final class ItemOnboardingOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionCheck;

  @NonNull
  public final FrameLayout optionIconBox;

  @NonNull
  public final TextView optionIconGlyph;

  /**
   * Holds the same object as rootView; it is taken from the root by a cast, not from a lookup, so
   * it never triggers the missing-id error.
   */
  @NonNull
  public final LinearLayout optionRoot;

  @NonNull
  public final TextView optionSubtitle;

  @NonNull
  public final TextView optionTitle;

  private ItemOnboardingOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView optionCheck,
      @NonNull FrameLayout optionIconBox, @NonNull TextView optionIconGlyph,
      @NonNull LinearLayout optionRoot, @NonNull TextView optionSubtitle,
      @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.optionCheck = optionCheck;
    this.optionIconBox = optionIconBox;
    this.optionIconGlyph = optionIconGlyph;
    this.optionRoot = optionRoot;
    this.optionSubtitle = optionSubtitle;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; with attachToParent true
    // the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_onboarding_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup so that a break leaves the offending id in place; if
    // option_icon_glyph were missing, option_subtitle and option_title would never be searched.
    missingId: {
      id = R.id.option_check;
      TextView optionCheck = ViewBindings.findChildViewById(rootView, id);
      if (optionCheck == null) {
        break missingId;
      }

      id = R.id.option_icon_box;
      FrameLayout optionIconBox = ViewBindings.findChildViewById(rootView, id);
      if (optionIconBox == null) {
        break missingId;
      }

      id = R.id.option_icon_glyph;
      TextView optionIconGlyph = ViewBindings.findChildViewById(rootView, id);
      if (optionIconGlyph == null) {
        break missingId;
      }

      // This cast sits between lookups and sets no id, so a root of another type fails with
      // ClassCastException rather than the missing-id message.
      LinearLayout optionRoot = (LinearLayout) rootView;

      id = R.id.option_subtitle;
      TextView optionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (optionSubtitle == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      return new ItemOnboardingOptionBinding((LinearLayout) rootView, optionCheck, optionIconBox,
          optionIconGlyph, optionRoot, optionSubtitle, optionTitle);
    }
    // Converts the numeric id into its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
