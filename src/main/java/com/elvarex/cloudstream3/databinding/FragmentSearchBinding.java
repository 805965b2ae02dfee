/*
 * Binds the fragment_search layout, rooted at a FrameLayout, to typed fields. inflate builds the
 * tree and passes its root to bind, which looks up each required child by id and hands the results
 * to the private constructor. The root itself doubles as searchRoot. The included chip row is
 * wrapped in its own TvtypesChipsScrollBinding, so this binding contains another. A missing id
 * makes bind throw an exception naming it, so an instance always has every field set.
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

public final class FragmentSearchBinding implements ViewBinding {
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
   * Not a child lookup: bind stores the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout searchRoot;

  @NonNull
  public final RecyclerView searchSuggestionsRecycler;

  @NonNull
  public final TextView tvSearchSectionHeader;

  /**
   * Holds a nested binding built from the included view's subtree, not the view itself. Its views
   * are reached through this object's own fields.
   */
  @NonNull
  public final TvtypesChipsScrollBinding tvtypesChipsScroll;

  @NonNull
  public final ImageView voiceSearch;

  private FragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull SearchView mainSearch,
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
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
        int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the view that was
    // not found.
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

      // findChildViewById does not check the root itself, so the root is cast directly. A root
      // that is not a FrameLayout throws a ClassCastException here.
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
      // Looked up as plain View because only its existence is checked here. Its own children are
      // resolved by the nested bind on the next line.
      View tvtypesChipsScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvtypesChipsScroll == null) {
        break missingId;
      }
      // The nested bind runs before voice_search is checked, so any exception it throws surfaces
      // before that lookup.
      TvtypesChipsScrollBinding binding_tvtypesChipsScroll = TvtypesChipsScrollBinding.bind(tvtypesChipsScroll);

      id = R.id.voice_search;
      ImageView voiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearch == null) {
        break missingId;
      }

      return new FragmentSearchBinding((FrameLayout) rootView, mainSearch, searchAutofitResults,
          searchFilter, searchHistoryRecycler, searchLoadingBar, searchMasterRecycler, searchRoot,
          searchSuggestionsRecycler, tvSearchSectionHeader, binding_tvtypesChipsScroll, voiceSearch);
    }
    // The full resource name of the first missing id in lookup order becomes the message of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
