/*
 * Binds the fragment_result_tv layout to typed references so callers can reach its views without
 * repeated id lookups. The inflate overloads inflate the layout and hand its root to bind. bind
 * finds each required child by id, stores them in one immutable holder, and stops at the first id
 * it cannot find. Callers then read the public final fields or call getRoot. No state is shared
 * between instances, and nothing changes after construction: every reference is fixed once bind
 * returns.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.elvarex.cloudstream3.R;
import com.elvarex.cloudstream3.ui.AutofitRecyclerView;
import com.elvarex.cloudstream3.ui.MaxRecyclerView;
import com.elvarex.cloudstream3.utils.PercentageCropImageView;

/**
 * Holds one reference per required view of a single inflated fragment_result_tv tree. Instances
 * come only from bind, directly or through inflate, because the constructor is private. Every
 * field is therefore non-null once an instance exists. A caller that needs a fresh set of views
 * must inflate again rather than reuse an old binding.
 */
public final class FragmentResultTvBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind casts the given view to FrameLayout,
   * so a layout whose root has another type fails there with a ClassCastException rather than with
   * the missing-view message.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and every public field after it except resultRoot is filled from a child lookup by
   * id in bind. The declared type must match the view type in the layout; a mismatch surfaces as a
   * ClassCastException at the lookup, not as a missing-view error.
   */
  @NonNull
  public final PercentageCropImageView backgroundPoster;

  @NonNull
  public final FrameLayout backgroundPosterHolder;

  @NonNull
  public final LinearLayout episodeHolderTv;

  @NonNull
  public final ConstraintLayout episodesShadow;

  @NonNull
  public final ImageView episodesShadowBackground;

  /**
   * Declared as plain View, so any view type under this id satisfies bind; callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View redirectToEpisodes;

  /**
   * Also a plain View, bound the same way as redirectToEpisodes.
   */
  @NonNull
  public final View redirectToPlay;

  @NonNull
  public final MaterialButton resultAddSync;

  @NonNull
  public final MaterialButton resultBookmarkButton;

  @NonNull
  public final RecyclerView resultCastItems;

  @NonNull
  public final TextView resultCastText;

  @NonNull
  public final TextView resultComingSoon;

  @NonNull
  public final LinearLayout resultDataHolder;

  @NonNull
  public final TextView resultDescription;

  /**
   * Typed as the project's MaxRecyclerView; the layout must declare exactly that class (or a
   * subclass) under result_dub_selection for bind to succeed.
   */
  @NonNull
  public final MaxRecyclerView resultDubSelection;

  @NonNull
  public final RecyclerView resultEpisodes;

  @NonNull
  public final MaterialButton resultEpisodesShow;

  @NonNull
  public final TextView resultEpisodesText;

  @NonNull
  public final TextView resultErrorText;

  @NonNull
  public final MaterialButton resultFavoriteButton;

  @NonNull
  public final NestedScrollView resultFinishLoading;

  @NonNull
  public final TextView resultInfo;

  /**
   * A ShimmerFrameLayout from the shimmer library; bind only checks that the view exists and has
   * this type.
   */
  @NonNull
  public final ShimmerFrameLayout resultLoading;

  @NonNull
  public final LinearLayout resultLoadingError;

  @NonNull
  public final MaterialButton resultMetaContentRating;

  @NonNull
  public final TextView resultMetaDuration;

  @NonNull
  public final TextView resultMetaRating;

  @NonNull
  public final MaterialButton resultMetaSite;

  @NonNull
  public final TextView resultMetaStatus;

  @NonNull
  public final TextView resultMetaType;

  @NonNull
  public final TextView resultMetaYear;

  @NonNull
  public final LinearLayout resultMovieParent;

  @NonNull
  public final TextView resultNextAiring;

  @NonNull
  public final LinearLayout resultNextAiringHolder;

  @NonNull
  public final TextView resultNextAiringTime;

  @NonNull
  public final TextView resultNoEpisodes;

  @NonNull
  public final MaterialButton resultPlayMovie;

  @NonNull
  public final MaterialButton resultPlaySeries;

  @NonNull
  public final MaterialButton resultPlayTrailer;

  @NonNull
  public final ImageView resultPoster;

  @NonNull
  public final CardView resultPosterHolder;

  /**
   * Same MaxRecyclerView requirement as resultDubSelection applies to result_range_selection.
   */
  @NonNull
  public final MaxRecyclerView resultRangeSelection;

  @NonNull
  public final RecyclerView resultRecommendationsFilterSelection;

  @NonNull
  public final LinearLayout resultRecommendationsHolder;

  /**
   * Must be the project's AutofitRecyclerView in the layout, for the same reason as the
   * MaxRecyclerView fields.
   */
  @NonNull
  public final AutofitRecyclerView resultRecommendationsList;

  @NonNull
  public final MaterialButton resultReloadConnectionerror;

  @NonNull
  public final LinearLayout resultResumeProgressHolder;

  @NonNull
  public final MaterialButton resultResumeSeries;

  /**
   * An androidx ContentLoadingProgressBar; a plain ProgressBar under this id would fail the cast
   * in bind.
   */
  @NonNull
  public final ContentLoadingProgressBar resultResumeSeriesProgress;

  @NonNull
  public final TextView resultResumeSeriesProgressText;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and rootView (and
   * getRoot) refer to the same FrameLayout object.
   */
  @NonNull
  public final FrameLayout resultRoot;

  /**
   * Third MaxRecyclerView field, bound from result_season_selection.
   */
  @NonNull
  public final MaxRecyclerView resultSeasonSelection;

  @NonNull
  public final MaterialButton resultSubscribeButton;

  @NonNull
  public final ChipGroup resultTag;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView resultVpn;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout seriesHolder;

  /**
   * Space views are bound like any other required child, so removing a spacer from the layout
   * makes bind throw.
   */
  @NonNull
  public final Space shadowSpace1;

  @NonNull
  public final Space shadowSpace2;

  /**
   * Plain View, like the redirect fields; it is the last lookup bind performs.
   */
  @NonNull
  public final View temporaryNoFocus;

  /**
   * Receives views strictly by position, so the argument order here must match the order of the
   * argument list in bind's constructor call. Two adjacent parameters of the same type, such as
   * redirectToEpisodes and redirectToPlay, would swap silently if reordered. All arguments are
   * expected non-null because bind returns before calling this if any lookup fails.
   */
  private FragmentResultTvBinding(@NonNull FrameLayout rootView,
      @NonNull PercentageCropImageView backgroundPoster,
      @NonNull FrameLayout backgroundPosterHolder, @NonNull LinearLayout episodeHolderTv,
      @NonNull ConstraintLayout episodesShadow, @NonNull ImageView episodesShadowBackground,
      @NonNull View redirectToEpisodes, @NonNull View redirectToPlay,
      @NonNull MaterialButton resultAddSync, @NonNull MaterialButton resultBookmarkButton,
      @NonNull RecyclerView resultCastItems, @NonNull TextView resultCastText,
      @NonNull TextView resultComingSoon, @NonNull LinearLayout resultDataHolder,
      @NonNull TextView resultDescription, @NonNull MaxRecyclerView resultDubSelection,
      @NonNull RecyclerView resultEpisodes, @NonNull MaterialButton resultEpisodesShow,
      @NonNull TextView resultEpisodesText, @NonNull TextView resultErrorText,
      @NonNull MaterialButton resultFavoriteButton, @NonNull NestedScrollView resultFinishLoading,
      @NonNull TextView resultInfo, @NonNull ShimmerFrameLayout resultLoading,
      @NonNull LinearLayout resultLoadingError,
      @NonNull MaterialButton resultMetaContentRating, @NonNull TextView resultMetaDuration,
      @NonNull TextView resultMetaRating, @NonNull MaterialButton resultMetaSite,
      @NonNull TextView resultMetaStatus, @NonNull TextView resultMetaType,
      @NonNull TextView resultMetaYear, @NonNull LinearLayout resultMovieParent,
      @NonNull TextView resultNextAiring, @NonNull LinearLayout resultNextAiringHolder,
      @NonNull TextView resultNextAiringTime, @NonNull TextView resultNoEpisodes,
      @NonNull MaterialButton resultPlayMovie, @NonNull MaterialButton resultPlaySeries,
      @NonNull MaterialButton resultPlayTrailer, @NonNull ImageView resultPoster,
      @NonNull CardView resultPosterHolder, @NonNull MaxRecyclerView resultRangeSelection,
      @NonNull RecyclerView resultRecommendationsFilterSelection,
      @NonNull LinearLayout resultRecommendationsHolder,
      @NonNull AutofitRecyclerView resultRecommendationsList,
      @NonNull MaterialButton resultReloadConnectionerror,
      @NonNull LinearLayout resultResumeProgressHolder, @NonNull MaterialButton resultResumeSeries,
      @NonNull ContentLoadingProgressBar resultResumeSeriesProgress,
      @NonNull TextView resultResumeSeriesProgressText, @NonNull FrameLayout resultRoot,
      @NonNull MaxRecyclerView resultSeasonSelection,
      @NonNull MaterialButton resultSubscribeButton, @NonNull ChipGroup resultTag,
      @NonNull TextView resultTitle, @NonNull TextView resultVpn,
      @NonNull LinearLayout rightLayout, @NonNull LinearLayout seriesHolder,
      @NonNull Space shadowSpace1, @NonNull Space shadowSpace2, @NonNull View temporaryNoFocus) {
    // Plain field assignment with no copying or validation; the binding holds the same view
    // objects that bind found.
    this.rootView = rootView;
    this.backgroundPoster = backgroundPoster;
    this.backgroundPosterHolder = backgroundPosterHolder;
    this.episodeHolderTv = episodeHolderTv;
    this.episodesShadow = episodesShadow;
    this.episodesShadowBackground = episodesShadowBackground;
    this.redirectToEpisodes = redirectToEpisodes;
    this.redirectToPlay = redirectToPlay;
    this.resultAddSync = resultAddSync;
    this.resultBookmarkButton = resultBookmarkButton;
    this.resultCastItems = resultCastItems;
    this.resultCastText = resultCastText;
    this.resultComingSoon = resultComingSoon;
    this.resultDataHolder = resultDataHolder;
    this.resultDescription = resultDescription;
    this.resultDubSelection = resultDubSelection;
    this.resultEpisodes = resultEpisodes;
    this.resultEpisodesShow = resultEpisodesShow;
    this.resultEpisodesText = resultEpisodesText;
    this.resultErrorText = resultErrorText;
    this.resultFavoriteButton = resultFavoriteButton;
    this.resultFinishLoading = resultFinishLoading;
    this.resultInfo = resultInfo;
    this.resultLoading = resultLoading;
    this.resultLoadingError = resultLoadingError;
    this.resultMetaContentRating = resultMetaContentRating;
    this.resultMetaDuration = resultMetaDuration;
    this.resultMetaRating = resultMetaRating;
    this.resultMetaSite = resultMetaSite;
    this.resultMetaStatus = resultMetaStatus;
    this.resultMetaType = resultMetaType;
    this.resultMetaYear = resultMetaYear;
    this.resultMovieParent = resultMovieParent;
    this.resultNextAiring = resultNextAiring;
    this.resultNextAiringHolder = resultNextAiringHolder;
    this.resultNextAiringTime = resultNextAiringTime;
    this.resultNoEpisodes = resultNoEpisodes;
    this.resultPlayMovie = resultPlayMovie;
    this.resultPlaySeries = resultPlaySeries;
    this.resultPlayTrailer = resultPlayTrailer;
    this.resultPoster = resultPoster;
    this.resultPosterHolder = resultPosterHolder;
    this.resultRangeSelection = resultRangeSelection;
    this.resultRecommendationsFilterSelection = resultRecommendationsFilterSelection;
    this.resultRecommendationsHolder = resultRecommendationsHolder;
    this.resultRecommendationsList = resultRecommendationsList;
    this.resultReloadConnectionerror = resultReloadConnectionerror;
    this.resultResumeProgressHolder = resultResumeProgressHolder;
    this.resultResumeSeries = resultResumeSeries;
    this.resultResumeSeriesProgress = resultResumeSeriesProgress;
    this.resultResumeSeriesProgressText = resultResumeSeriesProgressText;
    // Receives the same object as rootView; see the cast in bind.
    this.resultRoot = resultRoot;
    this.resultSeasonSelection = resultSeasonSelection;
    this.resultSubscribeButton = resultSubscribeButton;
    this.resultTag = resultTag;
    this.resultTitle = resultTitle;
    this.resultVpn = resultVpn;
    this.rightLayout = rightLayout;
    this.seriesHolder = seriesHolder;
    this.shadowSpace1 = shadowSpace1;
    this.shadowSpace2 = shadowSpace2;
    this.temporaryNoFocus = temporaryNoFocus;
  }

  /**
   * Satisfies ViewBinding with a covariant FrameLayout return, so callers avoid a cast to reach
   * FrameLayout methods.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance passed to the constructor on every call.
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent at hand. It delegates with a null parent and
   * no attachment, so the inflated root gets no layout parameters generated from a parent.
   */
  @NonNull
  public static FragmentResultTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is required here: the three-argument overload calls parent.addView when
    // attachToParent is true, which would fail on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_result_tv and binds it, optionally adding the root to parent. Precondition:
   * when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException. A non-null parent with attachToParent false still lets the inflater
   * build the root's layout parameters from it.
   */
  @NonNull
  public static FragmentResultTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // parent. bind needs that root, since it expects the FrameLayout at the top of this layout.
    View root = inflater.inflate(R.layout.fragment_result_tv, parent, false);
    // Attachment is done by hand after inflation so the attached case still returns the inflated
    // root.
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the root
      // stays attached to parent.
      parent.addView(root);
    }
    // Any failure in bind (missing id or wrong view type) propagates out of inflate unchanged.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view tree, for example one inflated elsewhere from
   * fragment_result_tv. Lookups run in a fixed order, and the first missing id wins. For example,
   * if every child exists except result_vpn, all lookups through result_title succeed, id is set
   * to result_vpn's id, the check fails and the method throws naming that id. A second missing id
   * later in the order would not be reported.
   */
  @NonNull
  public static FragmentResultTvBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    // The successful path returns from inside this block, so the code after its closing brace runs
    // only after a break.
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the id that was just
      // searched.
      id = R.id.background_poster;
      // The generic lookup casts to the variable's type; a view with this id but another class
      // throws ClassCastException here instead of breaking out.
      PercentageCropImageView backgroundPoster = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPoster == null) {
        break missingId;
      }

      id = R.id.background_poster_holder;
      FrameLayout backgroundPosterHolder = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPosterHolder == null) {
        break missingId;
      }

      id = R.id.episode_holder_tv;
      LinearLayout episodeHolderTv = ViewBindings.findChildViewById(rootView, id);
      if (episodeHolderTv == null) {
        break missingId;
      }

      id = R.id.episodes_shadow;
      ConstraintLayout episodesShadow = ViewBindings.findChildViewById(rootView, id);
      if (episodesShadow == null) {
        break missingId;
      }

      id = R.id.episodes_shadow_background;
      ImageView episodesShadowBackground = ViewBindings.findChildViewById(rootView, id);
      if (episodesShadowBackground == null) {
        break missingId;
      }

      // Any View subclass is accepted here because the variable is typed as plain View.
      id = R.id.redirect_to_episodes;
      View redirectToEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (redirectToEpisodes == null) {
        break missingId;
      }

      id = R.id.redirect_to_play;
      View redirectToPlay = ViewBindings.findChildViewById(rootView, id);
      if (redirectToPlay == null) {
        break missingId;
      }

      id = R.id.result_add_sync;
      MaterialButton resultAddSync = ViewBindings.findChildViewById(rootView, id);
      if (resultAddSync == null) {
        break missingId;
      }

      id = R.id.result_bookmark_button;
      MaterialButton resultBookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (resultBookmarkButton == null) {
        break missingId;
      }

      id = R.id.result_cast_items;
      RecyclerView resultCastItems = ViewBindings.findChildViewById(rootView, id);
      if (resultCastItems == null) {
        break missingId;
      }

      id = R.id.result_cast_text;
      TextView resultCastText = ViewBindings.findChildViewById(rootView, id);
      if (resultCastText == null) {
        break missingId;
      }

      id = R.id.result_coming_soon;
      TextView resultComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (resultComingSoon == null) {
        break missingId;
      }

      id = R.id.result_data_holder;
      LinearLayout resultDataHolder = ViewBindings.findChildViewById(rootView, id);
      if (resultDataHolder == null) {
        break missingId;
      }

      id = R.id.result_description;
      TextView resultDescription = ViewBindings.findChildViewById(rootView, id);
      if (resultDescription == null) {
        break missingId;
      }

      id = R.id.result_dub_selection;
      MaxRecyclerView resultDubSelection = ViewBindings.findChildViewById(rootView, id);
      if (resultDubSelection == null) {
        break missingId;
      }

      id = R.id.result_episodes;
      RecyclerView resultEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (resultEpisodes == null) {
        break missingId;
      }

      id = R.id.result_episodes_show;
      MaterialButton resultEpisodesShow = ViewBindings.findChildViewById(rootView, id);
      if (resultEpisodesShow == null) {
        break missingId;
      }

      id = R.id.result_episodes_text;
      TextView resultEpisodesText = ViewBindings.findChildViewById(rootView, id);
      if (resultEpisodesText == null) {
        break missingId;
      }

      id = R.id.result_error_text;
      TextView resultErrorText = ViewBindings.findChildViewById(rootView, id);
      if (resultErrorText == null) {
        break missingId;
      }

      id = R.id.result_favorite_button;
      MaterialButton resultFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (resultFavoriteButton == null) {
        break missingId;
      }

      // result_finish_loading must be a NestedScrollView from androidx.core, matching the field
      // type.
      id = R.id.result_finish_loading;
      NestedScrollView resultFinishLoading = ViewBindings.findChildViewById(rootView, id);
      if (resultFinishLoading == null) {
        break missingId;
      }

      id = R.id.result_info;
      TextView resultInfo = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo == null) {
        break missingId;
      }

      // Looked up like the others; a ShimmerFrameLayout subclass would also pass the cast.
      id = R.id.result_loading;
      ShimmerFrameLayout resultLoading = ViewBindings.findChildViewById(rootView, id);
      if (resultLoading == null) {
        break missingId;
      }

      id = R.id.result_loading_error;
      LinearLayout resultLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (resultLoadingError == null) {
        break missingId;
      }

      id = R.id.result_meta_content_rating;
      MaterialButton resultMetaContentRating = ViewBindings.findChildViewById(rootView, id);
      if (resultMetaContentRating == null) {
        break missingId;
      }

      id = R.id.result_meta_duration;
      TextView resultMetaDuration = ViewBindings.findChildViewById(rootView, id);
      if (resultMetaDuration == null) {
        break missingId;
      }

      id = R.id.result_meta_rating;
      TextView resultMetaRating = ViewBindings.findChildViewById(rootView, id);
      if (resultMetaRating == null) {
        break missingId;
      }

      id = R.id.result_meta_site;
      MaterialButton resultMetaSite = ViewBindings.findChildViewById(rootView, id);
      if (resultMetaSite == null) {
        break missingId;
      }

      id = R.id.result_meta_status;
      TextView resultMetaStatus = ViewBindings.findChildViewById(rootView, id);
      if (resultMetaStatus == null) {
        break missingId;
      }

      id = R.id.result_meta_type;
      TextView resultMetaType = ViewBindings.findChildViewById(rootView, id);
      if (resultMetaType == null) {
        break missingId;
      }

      id = R.id.result_meta_year;
      TextView resultMetaYear = ViewBindings.findChildViewById(rootView, id);
      if (resultMetaYear == null) {
        break missingId;
      }

      id = R.id.result_movie_parent;
      LinearLayout resultMovieParent = ViewBindings.findChildViewById(rootView, id);
      if (resultMovieParent == null) {
        break missingId;
      }

      id = R.id.result_next_airing;
      TextView resultNextAiring = ViewBindings.findChildViewById(rootView, id);
      if (resultNextAiring == null) {
        break missingId;
      }

      id = R.id.result_next_airing_holder;
      LinearLayout resultNextAiringHolder = ViewBindings.findChildViewById(rootView, id);
      if (resultNextAiringHolder == null) {
        break missingId;
      }

      id = R.id.result_next_airing_time;
      TextView resultNextAiringTime = ViewBindings.findChildViewById(rootView, id);
      if (resultNextAiringTime == null) {
        break missingId;
      }

      id = R.id.result_no_episodes;
      TextView resultNoEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (resultNoEpisodes == null) {
        break missingId;
      }

      id = R.id.result_play_movie;
      MaterialButton resultPlayMovie = ViewBindings.findChildViewById(rootView, id);
      if (resultPlayMovie == null) {
        break missingId;
      }

      id = R.id.result_play_series;
      MaterialButton resultPlaySeries = ViewBindings.findChildViewById(rootView, id);
      if (resultPlaySeries == null) {
        break missingId;
      }

      id = R.id.result_play_trailer;
      MaterialButton resultPlayTrailer = ViewBindings.findChildViewById(rootView, id);
      if (resultPlayTrailer == null) {
        break missingId;
      }

      id = R.id.result_poster;
      ImageView resultPoster = ViewBindings.findChildViewById(rootView, id);
      if (resultPoster == null) {
        break missingId;
      }

      id = R.id.result_poster_holder;
      CardView resultPosterHolder = ViewBindings.findChildViewById(rootView, id);
      if (resultPosterHolder == null) {
        break missingId;
      }

      id = R.id.result_range_selection;
      MaxRecyclerView resultRangeSelection = ViewBindings.findChildViewById(rootView, id);
      if (resultRangeSelection == null) {
        break missingId;
      }

      // This lookup line is longer only because of the name; it behaves like every other lookup.
      id = R.id.result_recommendations_filter_selection;
      RecyclerView resultRecommendationsFilterSelection = ViewBindings.findChildViewById(rootView, id);
      if (resultRecommendationsFilterSelection == null) {
        break missingId;
      }

      id = R.id.result_recommendations_holder;
      LinearLayout resultRecommendationsHolder = ViewBindings.findChildViewById(rootView, id);
      if (resultRecommendationsHolder == null) {
        break missingId;
      }

      id = R.id.result_recommendations_list;
      AutofitRecyclerView resultRecommendationsList = ViewBindings.findChildViewById(rootView, id);
      if (resultRecommendationsList == null) {
        break missingId;
      }

      id = R.id.result_reload_connectionerror;
      MaterialButton resultReloadConnectionerror = ViewBindings.findChildViewById(rootView, id);
      if (resultReloadConnectionerror == null) {
        break missingId;
      }

      id = R.id.result_resume_progress_holder;
      LinearLayout resultResumeProgressHolder = ViewBindings.findChildViewById(rootView, id);
      if (resultResumeProgressHolder == null) {
        break missingId;
      }

      id = R.id.result_resume_series;
      MaterialButton resultResumeSeries = ViewBindings.findChildViewById(rootView, id);
      if (resultResumeSeries == null) {
        break missingId;
      }

      // Requires the androidx ContentLoadingProgressBar class under result_resume_series_progress.
      id = R.id.result_resume_series_progress;
      ContentLoadingProgressBar resultResumeSeriesProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultResumeSeriesProgress == null) {
        break missingId;
      }

      // This is the last lookup before the root cast, so a non-FrameLayout root is detected only
      // after all earlier children were found.
      id = R.id.result_resume_series_progress_text;
      TextView resultResumeSeriesProgressText = ViewBindings.findChildViewById(rootView, id);
      if (resultResumeSeriesProgressText == null) {
        break missingId;
      }

      // The root is cast rather than searched, because the child lookup searches below the given
      // view and would not return the view itself. id is not updated here, and a wrong root type
      // throws ClassCastException, not the missing-view exception.
      FrameLayout resultRoot = (FrameLayout) rootView;

      // Lookups resume after the root cast; the remaining ids follow the field order.
      id = R.id.result_season_selection;
      MaxRecyclerView resultSeasonSelection = ViewBindings.findChildViewById(rootView, id);
      if (resultSeasonSelection == null) {
        break missingId;
      }

      id = R.id.result_subscribe_button;
      MaterialButton resultSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (resultSubscribeButton == null) {
        break missingId;
      }

      id = R.id.result_tag;
      ChipGroup resultTag = ViewBindings.findChildViewById(rootView, id);
      if (resultTag == null) {
        break missingId;
      }

      // result_title is checked before result_vpn, so a layout missing both reports result_title.
      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.result_vpn;
      TextView resultVpn = ViewBindings.findChildViewById(rootView, id);
      if (resultVpn == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.series_holder;
      LinearLayout seriesHolder = ViewBindings.findChildViewById(rootView, id);
      if (seriesHolder == null) {
        break missingId;
      }

      id = R.id.shadow_space_1;
      Space shadowSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowSpace1 == null) {
        break missingId;
      }

      id = R.id.shadow_space_2;
      Space shadowSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowSpace2 == null) {
        break missingId;
      }

      // Final lookup; passing this check means all required children were found.
      id = R.id.temporary_no_focus;
      View temporaryNoFocus = ViewBindings.findChildViewById(rootView, id);
      if (temporaryNoFocus == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument, and resultRoot (the same
      // object) fills its own position. The argument order must stay aligned with the
      // constructor's parameter list.
      return new FragmentResultTvBinding((FrameLayout) rootView, backgroundPoster,
          backgroundPosterHolder, episodeHolderTv, episodesShadow, episodesShadowBackground,
          redirectToEpisodes, redirectToPlay, resultAddSync, resultBookmarkButton, resultCastItems,
          resultCastText, resultComingSoon, resultDataHolder, resultDescription, resultDubSelection,
          resultEpisodes, resultEpisodesShow, resultEpisodesText, resultErrorText,
          resultFavoriteButton, resultFinishLoading, resultInfo, resultLoading, resultLoadingError,
          resultMetaContentRating, resultMetaDuration, resultMetaRating, resultMetaSite,
          resultMetaStatus, resultMetaType, resultMetaYear, resultMovieParent, resultNextAiring,
          resultNextAiringHolder, resultNextAiringTime, resultNoEpisodes, resultPlayMovie,
          resultPlaySeries, resultPlayTrailer, resultPoster, resultPosterHolder, resultRangeSelection,
          resultRecommendationsFilterSelection, resultRecommendationsHolder, resultRecommendationsList,
          resultReloadConnectionerror, resultResumeProgressHolder, resultResumeSeries,
          resultResumeSeriesProgress, resultResumeSeriesProgressText, resultRoot, resultSeasonSelection,
          resultSubscribeButton, resultTag, resultTitle, resultVpn, rightLayout, seriesHolder,
          shadowSpace1, shadowSpace2, temporaryNoFocus);
    }
    // Converts the numeric id back to its full resource name, of the form package:id/entry, so the
    // message names the missing view rather than a raw integer. The local variable shares the
    // label's name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first id that failed. For the result_vpn
    // example above, it ends in "id/result_vpn". No partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
