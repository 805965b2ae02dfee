/*
 * Binds the main_settings screen, exposing the version and build texts, the settings entries, the
 * profile row, the scroll container and a nested two-pane settings binding. inflate creates the
 * tree and calls bind, which checks each required child by id in a fixed order and then binds the
 * two-pane child as its own binding before calling the private constructor. A missing child makes
 * bind throw with the first absent id's name. The root is a ConstraintLayout, which is why getRoot
 * returns that type and bind casts to it. Callers reach nested two-pane views through
 * tvTwoPaneSettings rather than through fields of this class.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarex.cloudstream3.R;

public final class MainSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout appVersionInfo;

  @NonNull
  public final TextView buildDate;

  @NonNull
  public final TextView commitHash;

  @NonNull
  public final TextView delimiter0;

  @NonNull
  public final TextView delimiter1;

  @NonNull
  public final TextView settingsCredits;

  @NonNull
  public final TextView settingsExtensions;

  @NonNull
  public final TextView settingsGeneral;

  @NonNull
  public final TextView settingsOnboarding;

  @NonNull
  public final TextView settingsPlayer;

  @NonNull
  public final LinearLayout settingsProfile;

  @NonNull
  public final ImageView settingsProfilePic;

  @NonNull
  public final TextView settingsProfileText;

  @NonNull
  public final TextView settingsProviders;

  @NonNull
  public final ScrollView settingsScroll;

  @NonNull
  public final TextView settingsUi;

  @NonNull
  public final TextView settingsUpdates;

  /**
   * Holds a binding of a child layout rather than a plain view; its own views are resolved by
   * FragmentSettingsTvTwopaneBinding.bind when this binding is created.
   */
  @NonNull
  public final FragmentSettingsTvTwopaneBinding tvTwoPaneSettings;

  /**
   * Private so that instances exist only after bind has confirmed all nineteen lookups and built
   * the nested binding.
   */
  private MainSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVersion,
      @NonNull LinearLayout appVersionInfo, @NonNull TextView buildDate,
      @NonNull TextView commitHash, @NonNull TextView delimiter0, @NonNull TextView delimiter1,
      @NonNull TextView settingsCredits, @NonNull TextView settingsExtensions,
      @NonNull TextView settingsGeneral, @NonNull TextView settingsOnboarding,
      @NonNull TextView settingsPlayer, @NonNull LinearLayout settingsProfile,
      @NonNull ImageView settingsProfilePic, @NonNull TextView settingsProfileText,
      @NonNull TextView settingsProviders, @NonNull ScrollView settingsScroll,
      @NonNull TextView settingsUi, @NonNull TextView settingsUpdates,
      @NonNull FragmentSettingsTvTwopaneBinding tvTwoPaneSettings) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.appVersionInfo = appVersionInfo;
    this.buildDate = buildDate;
    this.commitHash = commitHash;
    this.delimiter0 = delimiter0;
    this.delimiter1 = delimiter1;
    this.settingsCredits = settingsCredits;
    this.settingsExtensions = settingsExtensions;
    this.settingsGeneral = settingsGeneral;
    this.settingsOnboarding = settingsOnboarding;
    this.settingsPlayer = settingsPlayer;
    this.settingsProfile = settingsProfile;
    this.settingsProfilePic = settingsProfilePic;
    this.settingsProfileText = settingsProfileText;
    this.settingsProviders = settingsProviders;
    this.settingsScroll = settingsScroll;
    this.settingsUi = settingsUi;
    this.settingsUpdates = settingsUpdates;
    this.tvTwoPaneSettings = tvTwoPaneSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters while attachToRoot stays false; attachment
    // happens only via addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before searching, so a break always leaves id on the first view that
    // was not found; for instance, a missing settings_profile stops the search there, and the
    // profile picture, text and later views are never looked up.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.app_version_info;
      LinearLayout appVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (appVersionInfo == null) {
        break missingId;
      }

      id = R.id.build_date;
      TextView buildDate = ViewBindings.findChildViewById(rootView, id);
      if (buildDate == null) {
        break missingId;
      }

      id = R.id.commit_hash;
      TextView commitHash = ViewBindings.findChildViewById(rootView, id);
      if (commitHash == null) {
        break missingId;
      }

      id = R.id.delimiter0;
      TextView delimiter0 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter0 == null) {
        break missingId;
      }

      id = R.id.delimiter1;
      TextView delimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter1 == null) {
        break missingId;
      }

      id = R.id.settings_credits;
      TextView settingsCredits = ViewBindings.findChildViewById(rootView, id);
      if (settingsCredits == null) {
        break missingId;
      }

      id = R.id.settings_extensions;
      TextView settingsExtensions = ViewBindings.findChildViewById(rootView, id);
      if (settingsExtensions == null) {
        break missingId;
      }

      id = R.id.settings_general;
      TextView settingsGeneral = ViewBindings.findChildViewById(rootView, id);
      if (settingsGeneral == null) {
        break missingId;
      }

      id = R.id.settings_onboarding;
      TextView settingsOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (settingsOnboarding == null) {
        break missingId;
      }

      id = R.id.settings_player;
      TextView settingsPlayer = ViewBindings.findChildViewById(rootView, id);
      if (settingsPlayer == null) {
        break missingId;
      }

      id = R.id.settings_profile;
      LinearLayout settingsProfile = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfile == null) {
        break missingId;
      }

      id = R.id.settings_profile_pic;
      ImageView settingsProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfilePic == null) {
        break missingId;
      }

      id = R.id.settings_profile_text;
      TextView settingsProfileText = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileText == null) {
        break missingId;
      }

      id = R.id.settings_providers;
      TextView settingsProviders = ViewBindings.findChildViewById(rootView, id);
      if (settingsProviders == null) {
        break missingId;
      }

      id = R.id.settings_scroll;
      ScrollView settingsScroll = ViewBindings.findChildViewById(rootView, id);
      if (settingsScroll == null) {
        break missingId;
      }

      id = R.id.settings_ui;
      TextView settingsUi = ViewBindings.findChildViewById(rootView, id);
      if (settingsUi == null) {
        break missingId;
      }

      id = R.id.settings_updates;
      TextView settingsUpdates = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdates == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of the nested layout; its concrete type
      // is left to the nested binding.
      id = R.id.tv_two_pane_settings;
      View tvTwoPaneSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoPaneSettings == null) {
        break missingId;
      }
      // Binding the child happens after the null check, so it never receives null; an exception
      // thrown inside this nested bind escapes this method directly instead of through the
      // missingId path below.
      FragmentSettingsTvTwopaneBinding binding_tvTwoPaneSettings = FragmentSettingsTvTwopaneBinding.bind(tvTwoPaneSettings);

      // Reached only when every lookup succeeded; the ConstraintLayout cast throws
      // ClassCastException if bind is given a tree with another root type.
      return new MainSettingsBinding((ConstraintLayout) rootView, appVersion, appVersionInfo,
          buildDate, commitHash, delimiter0, delimiter1, settingsCredits, settingsExtensions,
          settingsGeneral, settingsOnboarding, settingsPlayer, settingsProfile, settingsProfilePic,
          settingsProfileText, settingsProviders, settingsScroll, settingsUi, settingsUpdates,
          binding_tvTwoPaneSettings);
    }
    // getResourceName turns the id left by the failed step into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
