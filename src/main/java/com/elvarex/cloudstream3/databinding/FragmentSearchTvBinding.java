/*
 * Builds the typed view holder for the TV search screen from R.layout.fragment_search_tv. Both
 * inflate overloads build the view tree and pass its root to bind. bind resolves every required
 * child by id exactly once and hands them to the private constructor, which is the only place the
 * final fields are set. After that the binding never changes and refers to the same View objects
 * as the inflated tree. The chip row is kept as its own TvtypesChipsScrollBinding rather than as a
 * plain View.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarex.cloudstream3.R;
import com.elvarex.cloudstream3.ui.AutofitRecyclerView;

public final class FragmentSearchTvBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind requires it to be a FrameLayout and stores this same object in
   * searchRoot as well.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchView mainSearch;

  @NonNull
  public final AutofitRecyclerView searchAutofitResults;

  @NonNull
  public final ImageView searchFilter;

  @NonNull
  public final RecyclerView searchHistoryRecycler;

  @NonNull
  public final ContentLoadingProgressBar searchLoadingBar;

  @NonNull
  public final RecyclerView searchMasterRecycler;

  /**
   * Never looked up by id. bind assigns the root view itself here, so this field and getRoot() are
   * always the same FrameLayout.
   */
  @NonNull
  public final FrameLayout searchRoot;

  @NonNull
  public final RecyclerView searchSuggestionsRecycler;

  @NonNull
  public final TextView tvSearchSectionHeader;

  /**
   * A nested binding for an included layout rather than a View. Its own children are resolved by
   * TvtypesChipsScrollBinding.bind during this class's bind.
   */
  @NonNull
  public final TvtypesChipsScrollBinding tvtypesChipsScroll;

  @NonNull
  public final ImageView voiceSearch;

  private FragmentSearchTvBinding(@NonNull FrameLayout rootView, @NonNull SearchView mainSearch,
      @NonNull AutofitRecyclerView searchAutofitResults, @NonNull ImageView searchFilter,
      @NonNull RecyclerView searchHistoryRecycler,
      @NonNull ContentLoadingProgressBar searchLoadingBar,
      @NonNull RecyclerView searchMasterRecycler, @NonNull FrameLayout searchRoot,
      @NonNull RecyclerView searchSuggestionsRecycler, @NonNull TextView tvSearchSectionHeader,
      @NonNull TvtypesChipsScrollBinding tvtypesChipsScroll, @NonNull ImageView voiceSearch) {
    this.rootView = rootView;
    this.mainSearch = mainSearch;
    this.searchAutofitResults = searchAutofitResults;
    this.searchFilter = searchFilter;
    this.searchHistoryRecycler = searchHistoryRecycler;
    this.searchLoadingBar = searchLoadingBar;
    this.searchMasterRecycler = searchMasterRecycler;
    this.searchRoot = searchRoot;
    this.searchSuggestionsRecycler = searchSuggestionsRecycler;
    this.tvSearchSectionHeader = tvSearchSectionHeader;
    this.tvtypesChipsScroll = tvtypesChipsScroll;
    this.voiceSearch = voiceSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from any container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given: the parent only supplies
    // layout params. Attaching is done below with addView so that bind receives the new root and
    // not the parent, which inflate would return if it attached. A true attachToParent with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTvBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so when a break leaves this labeled block, id still
    // holds the first missing view's id. The code after the block turns that id into the error
    // message. Lookups run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.main_search;
      SearchView mainSearch = ViewBindings.findChildViewById(rootView, id);
      if (mainSearch == null) {
        break missingId;
      }

      id = R.id.search_autofit_results;
      AutofitRecyclerView searchAutofitResults = ViewBindings.findChildViewById(rootView, id);
      if (searchAutofitResults == null) {
        break missingId;
      }

      id = R.id.search_filter;
      ImageView searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.search_history_recycler;
      RecyclerView searchHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.search_loading_bar;
      ContentLoadingProgressBar searchLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingBar == null) {
        break missingId;
      }

      id = R.id.search_master_recycler;
      RecyclerView searchMasterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchMasterRecycler == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a FrameLayout throws ClassCastException here, not the
      // missing-view error below.
      FrameLayout searchRoot = (FrameLayout) rootView;

      id = R.id.search_suggestions_recycler;
      RecyclerView searchSuggestionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionsRecycler == null) {
        break missingId;
      }

      id = R.id.tv_search_section_header;
      TextView tvSearchSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSectionHeader == null) {
        break missingId;
      }

      id = R.id.tvtypes_chips_scroll;
      // Kept as a plain View because its children are bound in the next step. If it is null,
      // tvtypes_chips_scroll is reported before the nested bind can run.
      View tvtypesChipsScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvtypesChipsScroll == null) {
        break missingId;
      }
      // Can throw from inside the nested bind if the included layout lacks one of its own required
      // ids.
      TvtypesChipsScrollBinding binding_tvtypesChipsScroll = TvtypesChipsScrollBinding.bind(tvtypesChipsScroll);

      id = R.id.voice_search;
      ImageView voiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearch == null) {
        break missingId;
      }

      return new FragmentSearchTvBinding((FrameLayout) rootView, mainSearch, searchAutofitResults,
          searchFilter, searchHistoryRecycler, searchLoadingBar, searchMasterRecycler, searchRoot,
          searchSuggestionsRecycler, tvSearchSectionHeader, binding_tvtypesChipsScroll, voiceSearch);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // for example one ending in id/voice_search, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
