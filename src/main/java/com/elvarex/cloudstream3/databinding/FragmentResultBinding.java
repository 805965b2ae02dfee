/*
 * Gives the fragment_result layout typed, final references to its views, so callers need no
 * findViewById calls of their own. Either inflate overload inflates that layout and hands the root
 * to bind. bind looks up every required child by id under the root, binds the nested trailer
 * layout through FragmentTrailerBinding.bind, and passes all of the results to the private
 * constructor. If any child is missing, binding stops with a NullPointerException naming that id's
 * resource, so a binding object is either complete or never created. The root itself is exposed
 * twice, through getRoot and as resultRoot.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elvarex.cloudstream3.R;
import com.elvarex.cloudstream3.ui.download.button.DownloadButton;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every field is
 * final and assigned exactly once in the constructor, so an instance never changes which views it
 * points to after bind returns it.
 */
public final class FragmentResultBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. It is kept private and read through getRoot, and it is the same
   * object as resultRoot, because bind casts the one root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field holds a reference that bind found under the root and the constructor
   * stored once. The binding keeps references rather than copies, so any change made through a
   * field, such as visibility or text, shows directly in the live layout.
   */
  @NonNull
  public final ImageView backgroundPosterWatermarkBadge;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ImageView episodePlayIcon;

  /**
   * Not a view but the binding of the included trailer layout. FragmentTrailerBinding.bind
   * produces it from the child found under fragment_trailer, and that layout's own views are
   * reached through this object's fields.
   */
  @NonNull
  public final FragmentTrailerBinding fragmentTrailer;

  @NonNull
  public final TextView phoneOpenOnTvBtn;

  @NonNull
  public final TextView phonePlayOnTvBtn;

  @NonNull
  public final LinearLayout phoneSendTvRow;

  @NonNull
  public final LinearLayout progressGroup;

  @NonNull
  public final MaterialButton resultAddSync;

  @NonNull
  public final ImageView resultBatchDownloadButton;

  /**
   * Only the view is bound here. No adapter or layout manager is set anywhere in this class, so
   * until the caller attaches them this RecyclerView has nothing to display.
   */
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

  @NonNull
  public final MaterialButton resultDubSelect;

  @NonNull
  public final ShimmerFrameLayout resultEpisodeLoading;

  @NonNull
  public final MaterialButton resultEpisodeSelect;

  @NonNull
  public final RecyclerView resultEpisodes;

  @NonNull
  public final TextView resultEpisodesText;

  @NonNull
  public final TextView resultErrorText;

  @NonNull
  public final LinearLayout resultFinishLoading;

  @NonNull
  public final TextView resultInfo;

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
  public final MaterialButton resultNextSeriesButton;

  @NonNull
  public final TextView resultNoEpisodes;

  @NonNull
  public final MaterialButton resultPlayMovie;

  @NonNull
  public final LinearLayout resultPlayParent;

  @NonNull
  public final ImageView resultPoster;

  @NonNull
  public final ImageView resultPosterBackground;

  @NonNull
  public final FrameLayout resultPosterBackgroundHolder;

  @NonNull
  public final CardView resultPosterHolder;

  @NonNull
  public final MaterialButton resultReloadConnectionOpenInBrowser;

  @NonNull
  public final MaterialButton resultReloadConnectionerror;

  @NonNull
  public final LinearLayout resultResumeParent;

  @NonNull
  public final FrameLayout resultResumeProgressHolder;

  @NonNull
  public final MaterialButton resultResumeSeriesButton;

  @NonNull
  public final CircularProgressIndicator resultResumeSeriesProgress;

  @NonNull
  public final TextView resultResumeSeriesProgressText;

  @NonNull
  public final TextView resultResumeSeriesTitle;

  /**
   * Same FrameLayout object as rootView. bind casts the root instead of searching for it, so this
   * field never refers to a descendant view.
   */
  @NonNull
  public final FrameLayout resultRoot;

  @NonNull
  public final NestedScrollView resultScroll;

  @NonNull
  public final MaterialButton resultSeasonButton;

  @NonNull
  public final FrameLayout resultSmallscreenHolder;

  @NonNull
  public final MaterialButton resultSortButton;

  @NonNull
  public final ChipGroup resultTag;

  @NonNull
  public final TextView resultTagHolder;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final FrameLayout resultTopHolder;

  @NonNull
  public final TextView resultVpn;

  @NonNull
  public final FrameLayout watchProgressContainer;

  /**
   * Private, so that bind is the only way to build an instance, and bind checks every view
   * argument for null first. The constructor itself performs no checks and only stores each
   * reference in the matching field.
   */
  private FragmentResultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundPosterWatermarkBadge, @NonNull DownloadButton downloadButton,
      @NonNull ImageView episodePlayIcon, @NonNull FragmentTrailerBinding fragmentTrailer,
      @NonNull TextView phoneOpenOnTvBtn, @NonNull TextView phonePlayOnTvBtn,
      @NonNull LinearLayout phoneSendTvRow, @NonNull LinearLayout progressGroup,
      @NonNull MaterialButton resultAddSync, @NonNull ImageView resultBatchDownloadButton,
      @NonNull RecyclerView resultCastItems, @NonNull TextView resultCastText,
      @NonNull TextView resultComingSoon, @NonNull LinearLayout resultDataHolder,
      @NonNull TextView resultDescription, @NonNull MaterialButton resultDubSelect,
      @NonNull ShimmerFrameLayout resultEpisodeLoading, @NonNull MaterialButton resultEpisodeSelect,
      @NonNull RecyclerView resultEpisodes, @NonNull TextView resultEpisodesText,
      @NonNull TextView resultErrorText, @NonNull LinearLayout resultFinishLoading,
      @NonNull TextView resultInfo, @NonNull ShimmerFrameLayout resultLoading,
      @NonNull LinearLayout resultLoadingError, @NonNull MaterialButton resultMetaContentRating,
      @NonNull TextView resultMetaDuration, @NonNull TextView resultMetaRating,
      @NonNull MaterialButton resultMetaSite, @NonNull TextView resultMetaStatus,
      @NonNull TextView resultMetaType, @NonNull TextView resultMetaYear,
      @NonNull LinearLayout resultMovieParent, @NonNull TextView resultNextAiring,
      @NonNull LinearLayout resultNextAiringHolder, @NonNull TextView resultNextAiringTime,
      @NonNull MaterialButton resultNextSeriesButton, @NonNull TextView resultNoEpisodes,
      @NonNull MaterialButton resultPlayMovie, @NonNull LinearLayout resultPlayParent,
      @NonNull ImageView resultPoster, @NonNull ImageView resultPosterBackground,
      @NonNull FrameLayout resultPosterBackgroundHolder, @NonNull CardView resultPosterHolder,
      @NonNull MaterialButton resultReloadConnectionOpenInBrowser,
      @NonNull MaterialButton resultReloadConnectionerror, @NonNull LinearLayout resultResumeParent,
      @NonNull FrameLayout resultResumeProgressHolder,
      @NonNull MaterialButton resultResumeSeriesButton,
      @NonNull CircularProgressIndicator resultResumeSeriesProgress,
      @NonNull TextView resultResumeSeriesProgressText, @NonNull TextView resultResumeSeriesTitle,
      @NonNull FrameLayout resultRoot, @NonNull NestedScrollView resultScroll,
      @NonNull MaterialButton resultSeasonButton, @NonNull FrameLayout resultSmallscreenHolder,
      @NonNull MaterialButton resultSortButton, @NonNull ChipGroup resultTag,
      @NonNull TextView resultTagHolder, @NonNull TextView resultTitle,
      @NonNull FrameLayout resultTopHolder, @NonNull TextView resultVpn,
      @NonNull FrameLayout watchProgressContainer) {
    this.rootView = rootView;
    this.backgroundPosterWatermarkBadge = backgroundPosterWatermarkBadge;
    this.downloadButton = downloadButton;
    this.episodePlayIcon = episodePlayIcon;
    this.fragmentTrailer = fragmentTrailer;
    this.phoneOpenOnTvBtn = phoneOpenOnTvBtn;
    this.phonePlayOnTvBtn = phonePlayOnTvBtn;
    this.phoneSendTvRow = phoneSendTvRow;
    this.progressGroup = progressGroup;
    this.resultAddSync = resultAddSync;
    this.resultBatchDownloadButton = resultBatchDownloadButton;
    this.resultCastItems = resultCastItems;
    this.resultCastText = resultCastText;
    this.resultComingSoon = resultComingSoon;
    this.resultDataHolder = resultDataHolder;
    this.resultDescription = resultDescription;
    this.resultDubSelect = resultDubSelect;
    this.resultEpisodeLoading = resultEpisodeLoading;
    this.resultEpisodeSelect = resultEpisodeSelect;
    this.resultEpisodes = resultEpisodes;
    this.resultEpisodesText = resultEpisodesText;
    this.resultErrorText = resultErrorText;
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
    this.resultNextSeriesButton = resultNextSeriesButton;
    this.resultNoEpisodes = resultNoEpisodes;
    this.resultPlayMovie = resultPlayMovie;
    this.resultPlayParent = resultPlayParent;
    this.resultPoster = resultPoster;
    this.resultPosterBackground = resultPosterBackground;
    this.resultPosterBackgroundHolder = resultPosterBackgroundHolder;
    this.resultPosterHolder = resultPosterHolder;
    this.resultReloadConnectionOpenInBrowser = resultReloadConnectionOpenInBrowser;
    this.resultReloadConnectionerror = resultReloadConnectionerror;
    this.resultResumeParent = resultResumeParent;
    this.resultResumeProgressHolder = resultResumeProgressHolder;
    this.resultResumeSeriesButton = resultResumeSeriesButton;
    this.resultResumeSeriesProgress = resultResumeSeriesProgress;
    this.resultResumeSeriesProgressText = resultResumeSeriesProgressText;
    this.resultResumeSeriesTitle = resultResumeSeriesTitle;
    this.resultRoot = resultRoot;
    this.resultScroll = resultScroll;
    this.resultSeasonButton = resultSeasonButton;
    this.resultSmallscreenHolder = resultSmallscreenHolder;
    this.resultSortButton = resultSortButton;
    this.resultTag = resultTag;
    this.resultTagHolder = resultTagHolder;
    this.resultTitle = resultTitle;
    this.resultTopHolder = resultTopHolder;
    this.resultVpn = resultVpn;
    this.watchProgressContainer = watchProgressContainer;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout. This is sound because bind has already
   * cast the root to FrameLayout before any instance exists.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored reference rather than doing a lookup, so it is cheap and gives the same
    // object for the whole life of the binding.
    return rootView;
  }

  /**
   * Shortcut that uses no parent and does not attach. With no parent, LayoutInflater builds no
   * LayoutParams for the root element's layout_ attributes, so a caller that later adds the root
   * to a container must supply its own params.
   */
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With
    // attachToRoot set to true, inflate would return parent instead of the new root, and bind
    // would then search for the ids under the wrong view. Passing parent still lets the inflater
    // build LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    // Attaching is done by hand, after inflation. If attachToParent is true while parent is null,
    // addView fails with a NullPointerException, so parent may be null only when not attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a lookup then fails, the root has already been added to
    // parent and stays there while the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy came from fragment_result, not only on freshly inflated
   * ones. The root must be a FrameLayout, or the casts near the end throw ClassCastException.
   */
  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is declared outside the labeled block so that its last value survives the break. It
      // must be assigned before each lookup; otherwise a failure would report the name of the
      // previous child instead of the missing one.
      id = R.id.background_poster_watermark_badge;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // Its generic result is cast to the declared type of the local variable, so a view of the
      // wrong class under this id throws ClassCastException rather than being reported as missing.
      ImageView backgroundPosterWatermarkBadge = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPosterWatermarkBadge == null) {
        break missingId;
      }

      // DownloadButton is a class of this app. The layout must declare this id on that class or a
      // subclass, or the assignment fails with a cast error.
      id = R.id.download_button;
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.episode_play_icon;
      ImageView episodePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (episodePlayIcon == null) {
        break missingId;
      }

      id = R.id.fragment_trailer;
      // Looked up as a plain View, because only the nested binding needs this child's concrete
      // type.
      View fragmentTrailer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrailer == null) {
        break missingId;
      }
      // The nested bind performs its own lookups and throws its own NullPointerException if an id
      // inside the trailer layout is missing. That check happens here, before any of the ids
      // below, so in that case the message names a trailer id, not one from this layout.
      FragmentTrailerBinding binding_fragmentTrailer = FragmentTrailerBinding.bind(fragmentTrailer);

      // Lookups follow the alphabetical order of the field names. When several ids are missing,
      // only the first in that order is reported: if both result_title and result_vpn were absent,
      // the exception would name result_title, and result_vpn would show up only after that one
      // was fixed.
      id = R.id.phone_open_on_tv_btn;
      TextView phoneOpenOnTvBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneOpenOnTvBtn == null) {
        break missingId;
      }

      id = R.id.phone_play_on_tv_btn;
      TextView phonePlayOnTvBtn = ViewBindings.findChildViewById(rootView, id);
      if (phonePlayOnTvBtn == null) {
        break missingId;
      }

      id = R.id.phone_send_tv_row;
      LinearLayout phoneSendTvRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneSendTvRow == null) {
        break missingId;
      }

      id = R.id.progress_group;
      LinearLayout progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.result_add_sync;
      MaterialButton resultAddSync = ViewBindings.findChildViewById(rootView, id);
      if (resultAddSync == null) {
        break missingId;
      }

      id = R.id.result_batch_download_button;
      ImageView resultBatchDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (resultBatchDownloadButton == null) {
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

      id = R.id.result_dub_select;
      MaterialButton resultDubSelect = ViewBindings.findChildViewById(rootView, id);
      if (resultDubSelect == null) {
        break missingId;
      }

      id = R.id.result_episode_loading;
      ShimmerFrameLayout resultEpisodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (resultEpisodeLoading == null) {
        break missingId;
      }

      id = R.id.result_episode_select;
      MaterialButton resultEpisodeSelect = ViewBindings.findChildViewById(rootView, id);
      if (resultEpisodeSelect == null) {
        break missingId;
      }

      id = R.id.result_episodes;
      RecyclerView resultEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (resultEpisodes == null) {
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

      id = R.id.result_finish_loading;
      LinearLayout resultFinishLoading = ViewBindings.findChildViewById(rootView, id);
      if (resultFinishLoading == null) {
        break missingId;
      }

      id = R.id.result_info;
      TextView resultInfo = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo == null) {
        break missingId;
      }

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

      id = R.id.result_next_series_button;
      MaterialButton resultNextSeriesButton = ViewBindings.findChildViewById(rootView, id);
      if (resultNextSeriesButton == null) {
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

      id = R.id.result_play_parent;
      LinearLayout resultPlayParent = ViewBindings.findChildViewById(rootView, id);
      if (resultPlayParent == null) {
        break missingId;
      }

      id = R.id.result_poster;
      ImageView resultPoster = ViewBindings.findChildViewById(rootView, id);
      if (resultPoster == null) {
        break missingId;
      }

      id = R.id.result_poster_background;
      ImageView resultPosterBackground = ViewBindings.findChildViewById(rootView, id);
      if (resultPosterBackground == null) {
        break missingId;
      }

      id = R.id.result_poster_background_holder;
      FrameLayout resultPosterBackgroundHolder = ViewBindings.findChildViewById(rootView, id);
      if (resultPosterBackgroundHolder == null) {
        break missingId;
      }

      id = R.id.result_poster_holder;
      CardView resultPosterHolder = ViewBindings.findChildViewById(rootView, id);
      if (resultPosterHolder == null) {
        break missingId;
      }

      id = R.id.result_reload_connection_open_in_browser;
      MaterialButton resultReloadConnectionOpenInBrowser = ViewBindings.findChildViewById(rootView, id);
      if (resultReloadConnectionOpenInBrowser == null) {
        break missingId;
      }

      id = R.id.result_reload_connectionerror;
      MaterialButton resultReloadConnectionerror = ViewBindings.findChildViewById(rootView, id);
      if (resultReloadConnectionerror == null) {
        break missingId;
      }

      id = R.id.result_resume_parent;
      LinearLayout resultResumeParent = ViewBindings.findChildViewById(rootView, id);
      if (resultResumeParent == null) {
        break missingId;
      }

      id = R.id.result_resume_progress_holder;
      FrameLayout resultResumeProgressHolder = ViewBindings.findChildViewById(rootView, id);
      if (resultResumeProgressHolder == null) {
        break missingId;
      }

      id = R.id.result_resume_series_button;
      MaterialButton resultResumeSeriesButton = ViewBindings.findChildViewById(rootView, id);
      if (resultResumeSeriesButton == null) {
        break missingId;
      }

      id = R.id.result_resume_series_progress;
      CircularProgressIndicator resultResumeSeriesProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultResumeSeriesProgress == null) {
        break missingId;
      }

      id = R.id.result_resume_series_progress_text;
      TextView resultResumeSeriesProgressText = ViewBindings.findChildViewById(rootView, id);
      if (resultResumeSeriesProgressText == null) {
        break missingId;
      }

      id = R.id.result_resume_series_title;
      TextView resultResumeSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultResumeSeriesTitle == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only below
      // the root and could never return the root itself. A root that is not a FrameLayout throws
      // ClassCastException here, but only after all the earlier lookups have passed.
      FrameLayout resultRoot = (FrameLayout) rootView;

      // Lookups continue after the cast. Each search still starts from rootView rather than from a
      // nearer container, so a view is found however deeply it is nested.
      id = R.id.result_scroll;
      NestedScrollView resultScroll = ViewBindings.findChildViewById(rootView, id);
      if (resultScroll == null) {
        break missingId;
      }

      id = R.id.result_season_button;
      MaterialButton resultSeasonButton = ViewBindings.findChildViewById(rootView, id);
      if (resultSeasonButton == null) {
        break missingId;
      }

      id = R.id.result_smallscreen_holder;
      FrameLayout resultSmallscreenHolder = ViewBindings.findChildViewById(rootView, id);
      if (resultSmallscreenHolder == null) {
        break missingId;
      }

      id = R.id.result_sort_button;
      MaterialButton resultSortButton = ViewBindings.findChildViewById(rootView, id);
      if (resultSortButton == null) {
        break missingId;
      }

      id = R.id.result_tag;
      ChipGroup resultTag = ViewBindings.findChildViewById(rootView, id);
      if (resultTag == null) {
        break missingId;
      }

      id = R.id.result_tag_holder;
      TextView resultTagHolder = ViewBindings.findChildViewById(rootView, id);
      if (resultTagHolder == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.result_top_holder;
      FrameLayout resultTopHolder = ViewBindings.findChildViewById(rootView, id);
      if (resultTopHolder == null) {
        break missingId;
      }

      id = R.id.result_vpn;
      TextView resultVpn = ViewBindings.findChildViewById(rootView, id);
      if (resultVpn == null) {
        break missingId;
      }

      // Last required id. Once it is found, id is never read again, because the code after the
      // block can be reached only through a break.
      id = R.id.watch_progress_container;
      FrameLayout watchProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (watchProgressContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null. rootView is cast
      // again to fill the private root field, which yields the same object as resultRoot.
      // Arguments must stay in exactly the constructor's parameter order. Many neighbours share a
      // type, such as the long runs of TextView and MaterialButton, so a swapped pair would still
      // compile and silently bind views to the wrong fields.
      return new FragmentResultBinding((FrameLayout) rootView, backgroundPosterWatermarkBadge,
          downloadButton, episodePlayIcon, binding_fragmentTrailer, phoneOpenOnTvBtn,
          phonePlayOnTvBtn, phoneSendTvRow, progressGroup, resultAddSync, resultBatchDownloadButton,
          resultCastItems, resultCastText, resultComingSoon, resultDataHolder, resultDescription,
          resultDubSelect, resultEpisodeLoading, resultEpisodeSelect, resultEpisodes,
          resultEpisodesText, resultErrorText, resultFinishLoading, resultInfo, resultLoading,
          resultLoadingError, resultMetaContentRating, resultMetaDuration, resultMetaRating,
          resultMetaSite, resultMetaStatus, resultMetaType, resultMetaYear, resultMovieParent,
          resultNextAiring, resultNextAiringHolder, resultNextAiringTime, resultNextSeriesButton,
          resultNoEpisodes, resultPlayMovie, resultPlayParent, resultPoster, resultPosterBackground,
          resultPosterBackgroundHolder, resultPosterHolder, resultReloadConnectionOpenInBrowser,
          resultReloadConnectionerror, resultResumeParent, resultResumeProgressHolder,
          resultResumeSeriesButton, resultResumeSeriesProgress, resultResumeSeriesProgressText,
          resultResumeSeriesTitle, resultRoot, resultScroll, resultSeasonButton,
          resultSmallscreenHolder, resultSortButton, resultTag, resultTagHolder, resultTitle,
          resultTopHolder, resultVpn, watchProgressContainer);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // so a missing result_vpn is reported in the form package:id/result_vpn, which is easier to
    // trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither inflate overload declares or catches it, and it propagates to whoever
    // called them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
