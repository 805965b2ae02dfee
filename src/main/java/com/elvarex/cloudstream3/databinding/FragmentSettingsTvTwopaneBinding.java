/*
 * Builds the typed view holder for the two-pane TV settings layout,
 * R.layout.fragment_settings_tv_twopane. inflate creates the tree and always funnels into bind.
 * bind resolves nine category TextViews, the detail title and summary, and the left and right pane
 * LinearLayouts, then passes them to the private constructor. Every view is required: the first id
 * that cannot be found stops binding with a NullPointerException naming that id. The binding holds
 * the same View objects as the tree and never changes once built.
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

public final class FragmentSettingsTvTwopaneBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other bindings here, no public field aliases the root, so both
   * panes below are descendants found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each tvPaneCat field is a separate required TextView. If any one of the nine ids is absent
   * from the layout, bind fails before the others are stored.
   */
  @NonNull
  public final TextView tvPaneCatAccount;

  @NonNull
  public final TextView tvPaneCatAppearance;

  @NonNull
  public final TextView tvPaneCatExtensions;

  @NonNull
  public final TextView tvPaneCatGeneral;

  @NonNull
  public final TextView tvPaneCatOnboarding;

  @NonNull
  public final TextView tvPaneCatPlayer;

  @NonNull
  public final TextView tvPaneCatProviders;

  @NonNull
  public final TextView tvPaneCatSystem;

  @NonNull
  public final TextView tvPaneCatUi;

  /**
   * The detail title and summary are required in the same way as the category entries, even though
   * they sit in the right pane.
   */
  @NonNull
  public final TextView tvSettingsDetailSummary;

  @NonNull
  public final TextView tvSettingsDetailTitle;

  /**
   * findChildViewById returns a generic type that is cast on assignment. A view of another class
   * under this id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout tvSettingsLeftPane;

  @NonNull
  public final LinearLayout tvSettingsRightPane;

  private FragmentSettingsTvTwopaneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPaneCatAccount, @NonNull TextView tvPaneCatAppearance,
      @NonNull TextView tvPaneCatExtensions, @NonNull TextView tvPaneCatGeneral,
      @NonNull TextView tvPaneCatOnboarding, @NonNull TextView tvPaneCatPlayer,
      @NonNull TextView tvPaneCatProviders, @NonNull TextView tvPaneCatSystem,
      @NonNull TextView tvPaneCatUi, @NonNull TextView tvSettingsDetailSummary,
      @NonNull TextView tvSettingsDetailTitle, @NonNull LinearLayout tvSettingsLeftPane,
      @NonNull LinearLayout tvSettingsRightPane) {
    this.rootView = rootView;
    this.tvPaneCatAccount = tvPaneCatAccount;
    this.tvPaneCatAppearance = tvPaneCatAppearance;
    this.tvPaneCatExtensions = tvPaneCatExtensions;
    this.tvPaneCatGeneral = tvPaneCatGeneral;
    this.tvPaneCatOnboarding = tvPaneCatOnboarding;
    this.tvPaneCatPlayer = tvPaneCatPlayer;
    this.tvPaneCatProviders = tvPaneCatProviders;
    this.tvPaneCatSystem = tvPaneCatSystem;
    this.tvPaneCatUi = tvPaneCatUi;
    this.tvSettingsDetailSummary = tvSettingsDetailSummary;
    this.tvSettingsDetailTitle = tvSettingsDetailTitle;
    this.tvSettingsLeftPane = tvSettingsLeftPane;
    this.tvSettingsRightPane = tvSettingsRightPane;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTvTwopaneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTvTwopaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root for bind. When
    // attachToParent is true, the root is added to the parent afterwards, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings_tv_twopane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTvTwopaneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this labeled block leaves id holding the
    // missing view's id. Checks run in field order, from tv_pane_cat_account down to
    // tv_settings_right_pane, and the first gap stops the rest.
    missingId: {
      id = R.id.tv_pane_cat_account;
      TextView tvPaneCatAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaneCatAccount == null) {
        break missingId;
      }

      id = R.id.tv_pane_cat_appearance;
      TextView tvPaneCatAppearance = ViewBindings.findChildViewById(rootView, id);
      if (tvPaneCatAppearance == null) {
        break missingId;
      }

      id = R.id.tv_pane_cat_extensions;
      TextView tvPaneCatExtensions = ViewBindings.findChildViewById(rootView, id);
      if (tvPaneCatExtensions == null) {
        break missingId;
      }

      id = R.id.tv_pane_cat_general;
      TextView tvPaneCatGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvPaneCatGeneral == null) {
        break missingId;
      }

      id = R.id.tv_pane_cat_onboarding;
      TextView tvPaneCatOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvPaneCatOnboarding == null) {
        break missingId;
      }

      id = R.id.tv_pane_cat_player;
      TextView tvPaneCatPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPaneCatPlayer == null) {
        break missingId;
      }

      id = R.id.tv_pane_cat_providers;
      TextView tvPaneCatProviders = ViewBindings.findChildViewById(rootView, id);
      if (tvPaneCatProviders == null) {
        break missingId;
      }

      id = R.id.tv_pane_cat_system;
      TextView tvPaneCatSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvPaneCatSystem == null) {
        break missingId;
      }

      // Last of the nine category lookups. Reaching the detail views means all category entries
      // were found.
      id = R.id.tv_pane_cat_ui;
      TextView tvPaneCatUi = ViewBindings.findChildViewById(rootView, id);
      if (tvPaneCatUi == null) {
        break missingId;
      }

      id = R.id.tv_settings_detail_summary;
      TextView tvSettingsDetailSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsDetailSummary == null) {
        break missingId;
      }

      id = R.id.tv_settings_detail_title;
      TextView tvSettingsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_left_pane;
      LinearLayout tvSettingsLeftPane = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsLeftPane == null) {
        break missingId;
      }

      id = R.id.tv_settings_right_pane;
      LinearLayout tvSettingsRightPane = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsRightPane == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentSettingsTvTwopaneBinding((LinearLayout) rootView, tvPaneCatAccount,
          tvPaneCatAppearance, tvPaneCatExtensions, tvPaneCatGeneral, tvPaneCatOnboarding,
          tvPaneCatPlayer, tvPaneCatProviders, tvPaneCatSystem, tvPaneCatUi, tvSettingsDetailSummary,
          tvSettingsDetailTitle, tvSettingsLeftPane, tvSettingsRightPane);
    }
    // Only reached through a break. getResourceName maps the numeric id to its resource name, so a
    // missing tv_pane_cat_ui is reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
