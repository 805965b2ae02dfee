/*
 * Gives typed access to the views of the fragment_home_tv layout. Either inflate method inflates
 * the layout, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by id in a fixed order. The first lookup that returns null stops the search and
 * throws an exception naming that id. When every lookup succeeds, the found views go to the
 * private constructor, so each public field of an instance refers to a view inside the same root.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.elvarex.cloudstream3.R;

public final class FragmentHomeTvBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as homeRoot, because bind passes the root view for
   * both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton homeApiFab;

  @NonNull
  public final MaterialButton homeChangeApi;

  @NonNull
  public final FrameLayout homeLoading;

  @NonNull
  public final LinearLayout homeLoadingError;

  @NonNull
  public final ShimmerFrameLayout homeLoadingShimmer;

  @NonNull
  public final RecyclerView homeMasterRecycler;

  @NonNull
  public final ImageView homePreviewSearchButton;

  @NonNull
  public final ExtendedFloatingActionButton homeRandom;

  @NonNull
  public final MaterialButton homeReloadConnectionGoToDownloads;

  @NonNull
  public final MaterialButton homeReloadConnectionOpenInBrowser;

  @NonNull
  public final MaterialButton homeReloadConnectionerror;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout homeRoot;

  @NonNull
  public final ImageView homeSwitchAccount;

  @NonNull
  public final TextView resultErrorText;

  /**
   * Private and unchecked, so bind is the only way to build an instance, and bind has already made
   * sure that none of these arguments is null.
   */
  private FragmentHomeTvBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedFloatingActionButton homeApiFab, @NonNull MaterialButton homeChangeApi,
      @NonNull FrameLayout homeLoading, @NonNull LinearLayout homeLoadingError,
      @NonNull ShimmerFrameLayout homeLoadingShimmer, @NonNull RecyclerView homeMasterRecycler,
      @NonNull ImageView homePreviewSearchButton, @NonNull ExtendedFloatingActionButton homeRandom,
      @NonNull MaterialButton homeReloadConnectionGoToDownloads,
      @NonNull MaterialButton homeReloadConnectionOpenInBrowser,
      @NonNull MaterialButton homeReloadConnectionerror, @NonNull FrameLayout homeRoot,
      @NonNull ImageView homeSwitchAccount, @NonNull TextView resultErrorText) {
    this.rootView = rootView;
    this.homeApiFab = homeApiFab;
    this.homeChangeApi = homeChangeApi;
    this.homeLoading = homeLoading;
    this.homeLoadingError = homeLoadingError;
    this.homeLoadingShimmer = homeLoadingShimmer;
    this.homeMasterRecycler = homeMasterRecycler;
    this.homePreviewSearchButton = homePreviewSearchButton;
    this.homeRandom = homeRandom;
    this.homeReloadConnectionGoToDownloads = homeReloadConnectionGoToDownloads;
    this.homeReloadConnectionOpenInBrowser = homeReloadConnectionOpenInBrowser;
    this.homeReloadConnectionerror = homeReloadConnectionerror;
    this.homeRoot = homeRoot;
    this.homeSwitchAccount = homeSwitchAccount;
    this.resultErrorText = resultErrorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The whole inflated layout, for a caller that must hand a single view to a fragment or a
    // parent.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and no layout params from
   * one; the caller must attach it.
   */
  @NonNull
  public static FragmentHomeTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. The parent, if given, only
    // supplies layout params here, and attaching happens on the next line so that the inflater
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home_tv, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookups run whether or not the root was attached.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout whose subtree holds all thirteen ids below. A missing id throws
   * a NullPointerException, and a root of another type fails at the cast with a
   * ClassCastException, but only after the earlier lookups succeed.
   */
  @NonNull
  public static FragmentHomeTvBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labelled block used as a single exit: any break skips the return and falls through to the
    // error path after the block.
    missingId: {
      id = R.id.home_api_fab;
      ExtendedFloatingActionButton homeApiFab = ViewBindings.findChildViewById(rootView, id);
      if (homeApiFab == null) {
        break missingId;
      }

      id = R.id.home_change_api;
      MaterialButton homeChangeApi = ViewBindings.findChildViewById(rootView, id);
      if (homeChangeApi == null) {
        break missingId;
      }

      id = R.id.home_loading;
      FrameLayout homeLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeLoading == null) {
        break missingId;
      }

      id = R.id.home_loading_error;
      LinearLayout homeLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (homeLoadingError == null) {
        break missingId;
      }

      id = R.id.home_loading_shimmer;
      ShimmerFrameLayout homeLoadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (homeLoadingShimmer == null) {
        break missingId;
      }

      id = R.id.home_master_recycler;
      RecyclerView homeMasterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeMasterRecycler == null) {
        break missingId;
      }

      id = R.id.home_preview_search_button;
      ImageView homePreviewSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewSearchButton == null) {
        break missingId;
      }

      id = R.id.home_random;
      ExtendedFloatingActionButton homeRandom = ViewBindings.findChildViewById(rootView, id);
      if (homeRandom == null) {
        break missingId;
      }

      id = R.id.home_reload_connection_go_to_downloads;
      MaterialButton homeReloadConnectionGoToDownloads = ViewBindings.findChildViewById(rootView, id);
      if (homeReloadConnectionGoToDownloads == null) {
        break missingId;
      }

      id = R.id.home_reload_connection_open_in_browser;
      MaterialButton homeReloadConnectionOpenInBrowser = ViewBindings.findChildViewById(rootView, id);
      if (homeReloadConnectionOpenInBrowser == null) {
        break missingId;
      }

      id = R.id.home_reload_connectionerror;
      MaterialButton homeReloadConnectionerror = ViewBindings.findChildViewById(rootView, id);
      if (homeReloadConnectionerror == null) {
        break missingId;
      }

      // Needs no lookup and cannot be missing, so id keeps the value from the lookup before it and
      // no check follows.
      FrameLayout homeRoot = (FrameLayout) rootView;

      id = R.id.home_switch_account;
      ImageView homeSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (homeSwitchAccount == null) {
        break missingId;
      }

      id = R.id.result_error_text;
      TextView resultErrorText = ViewBindings.findChildViewById(rootView, id);
      if (resultErrorText == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups found a view. For example, if home_random is absent,
      // the search breaks at its check, and the views found before it are discarded.
      return new FragmentHomeTvBinding((FrameLayout) rootView, homeApiFab, homeChangeApi,
          homeLoading, homeLoadingError, homeLoadingShimmer, homeMasterRecycler,
          homePreviewSearchButton, homeRandom, homeReloadConnectionGoToDownloads,
          homeReloadConnectionOpenInBrowser, homeReloadConnectionerror, homeRoot, homeSwitchAccount,
          resultErrorText);
    }
    // id holds the first id that failed. getResourceName turns it into its full resource name for
    // the message, so the error shows the name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
