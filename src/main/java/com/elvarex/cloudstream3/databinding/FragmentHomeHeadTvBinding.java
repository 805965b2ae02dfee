/*
 * Holds typed references to the views of the fragment_home_head_tv layout, whose root is a
 * LinearLayout, so callers can use fields instead of repeated id lookups. The inflate overloads
 * build the layout from a LayoutInflater and pass its root to bind. bind finds each required child
 * by resource id in a fixed order and hands them all to the private constructor. bind either
 * returns an instance with every field set or throws an exception naming the first id it could not
 * find, so no partly filled binding ever exists. getRoot returns the LinearLayout bind received,
 * which is also the object stored in homeHeader.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.elvarex.cloudstream3.R;

public final class FragmentHomeHeadTvBinding implements ViewBinding {
  /**
   * Top of the bound tree; every other field except homeHeader is a descendant of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and is assigned once, in the constructor. The fields stay
   * tied to the tree that was bound, so a binding kept after that tree is replaced still points at
   * the old views.
   */
  @NonNull
  public final ImageView homeBackgroundPosterWatermarkBadgeHolder;

  @NonNull
  public final ImageView homeBookmarkParentItemMoreInfo;

  @NonNull
  public final FrameLayout homeBookmarkParentItemTitle;

  @NonNull
  public final RecyclerView homeBookmarkedChildRecyclerview;

  @NonNull
  public final LinearLayout homeBookmarkedHolder;

  /**
   * Not a child lookup: bind stores the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout homeHeader;

  @NonNull
  public final FrameLayout homeHeroContainer;

  @NonNull
  public final TextView homeHeroCtaDetails;

  @NonNull
  public final TextView homeHeroCtaMylist;

  @NonNull
  public final TextView homeHeroCtaPlay;

  @NonNull
  public final View homeNonePadding;

  @NonNull
  public final Chip homePlanToWatchBtt;

  @NonNull
  public final TextView homePreviewCast;

  @NonNull
  public final TextView homePreviewDescription;

  @NonNull
  public final TextView homePreviewDuration;

  /**
   * Declared as plain View, so bind accepts any view class under this id and only checks that it
   * exists.
   */
  @NonNull
  public final View homePreviewHiddenNextFocus;

  @NonNull
  public final View homePreviewHiddenPrevFocus;

  @NonNull
  public final CardView homePreviewInfoBtt;

  @NonNull
  public final TextView homePreviewScore;

  @NonNull
  public final ChipGroup homePreviewTags;

  @NonNull
  public final TextView homePreviewText;

  @NonNull
  public final ViewPager2 homePreviewViewpager;

  @NonNull
  public final LinearLayout homePreviewViewpagerText;

  @NonNull
  public final TextView homePreviewYear;

  @NonNull
  public final Chip homeTypeCompletedBtt;

  @NonNull
  public final Chip homeTypeDroppedBtt;

  @NonNull
  public final ChipGroup homeTypeHolder;

  @NonNull
  public final Chip homeTypeOnHoldBtt;

  @NonNull
  public final Chip homeTypeWatchingBtt;

  @NonNull
  public final RecyclerView homeWatchChildRecyclerview;

  @NonNull
  public final LinearLayout homeWatchHolder;

  @NonNull
  public final TextView homeWatchParentItemTitle;

  @NonNull
  public final HorizontalScrollView horizontalScrollChips;

  @NonNull
  public final LinearLayout tvPopularGenresHolder;

  @NonNull
  public final RecyclerView tvPopularGenresRecycler;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned
   * non-null. Many parameters share a type, so a swapped argument order would still compile but
   * would wire the wrong view to a field; the order here must match the call in bind.
   */
  private FragmentHomeHeadTvBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeBackgroundPosterWatermarkBadgeHolder,
      @NonNull ImageView homeBookmarkParentItemMoreInfo,
      @NonNull FrameLayout homeBookmarkParentItemTitle,
      @NonNull RecyclerView homeBookmarkedChildRecyclerview,
      @NonNull LinearLayout homeBookmarkedHolder, @NonNull LinearLayout homeHeader,
      @NonNull FrameLayout homeHeroContainer, @NonNull TextView homeHeroCtaDetails,
      @NonNull TextView homeHeroCtaMylist, @NonNull TextView homeHeroCtaPlay,
      @NonNull View homeNonePadding, @NonNull Chip homePlanToWatchBtt,
      @NonNull TextView homePreviewCast, @NonNull TextView homePreviewDescription,
      @NonNull TextView homePreviewDuration, @NonNull View homePreviewHiddenNextFocus,
      @NonNull View homePreviewHiddenPrevFocus, @NonNull CardView homePreviewInfoBtt,
      @NonNull TextView homePreviewScore, @NonNull ChipGroup homePreviewTags,
      @NonNull TextView homePreviewText, @NonNull ViewPager2 homePreviewViewpager,
      @NonNull LinearLayout homePreviewViewpagerText, @NonNull TextView homePreviewYear,
      @NonNull Chip homeTypeCompletedBtt, @NonNull Chip homeTypeDroppedBtt,
      @NonNull ChipGroup homeTypeHolder, @NonNull Chip homeTypeOnHoldBtt,
      @NonNull Chip homeTypeWatchingBtt, @NonNull RecyclerView homeWatchChildRecyclerview,
      @NonNull LinearLayout homeWatchHolder, @NonNull TextView homeWatchParentItemTitle,
      @NonNull HorizontalScrollView horizontalScrollChips,
      @NonNull LinearLayout tvPopularGenresHolder,
      @NonNull RecyclerView tvPopularGenresRecycler) {
    this.rootView = rootView;
    this.homeBackgroundPosterWatermarkBadgeHolder = homeBackgroundPosterWatermarkBadgeHolder;
    this.homeBookmarkParentItemMoreInfo = homeBookmarkParentItemMoreInfo;
    this.homeBookmarkParentItemTitle = homeBookmarkParentItemTitle;
    this.homeBookmarkedChildRecyclerview = homeBookmarkedChildRecyclerview;
    this.homeBookmarkedHolder = homeBookmarkedHolder;
    this.homeHeader = homeHeader;
    this.homeHeroContainer = homeHeroContainer;
    this.homeHeroCtaDetails = homeHeroCtaDetails;
    this.homeHeroCtaMylist = homeHeroCtaMylist;
    this.homeHeroCtaPlay = homeHeroCtaPlay;
    this.homeNonePadding = homeNonePadding;
    this.homePlanToWatchBtt = homePlanToWatchBtt;
    this.homePreviewCast = homePreviewCast;
    this.homePreviewDescription = homePreviewDescription;
    this.homePreviewDuration = homePreviewDuration;
    this.homePreviewHiddenNextFocus = homePreviewHiddenNextFocus;
    this.homePreviewHiddenPrevFocus = homePreviewHiddenPrevFocus;
    this.homePreviewInfoBtt = homePreviewInfoBtt;
    this.homePreviewScore = homePreviewScore;
    this.homePreviewTags = homePreviewTags;
    this.homePreviewText = homePreviewText;
    this.homePreviewViewpager = homePreviewViewpager;
    this.homePreviewViewpagerText = homePreviewViewpagerText;
    this.homePreviewYear = homePreviewYear;
    this.homeTypeCompletedBtt = homeTypeCompletedBtt;
    this.homeTypeDroppedBtt = homeTypeDroppedBtt;
    this.homeTypeHolder = homeTypeHolder;
    this.homeTypeOnHoldBtt = homeTypeOnHoldBtt;
    this.homeTypeWatchingBtt = homeTypeWatchingBtt;
    this.homeWatchChildRecyclerview = homeWatchChildRecyclerview;
    this.homeWatchHolder = homeWatchHolder;
    this.homeWatchParentItemTitle = homeWatchParentItemTitle;
    this.horizontalScrollChips = horizontalScrollChips;
    this.tvPopularGenresHolder = tvPopularGenresHolder;
    this.tvPopularGenresRecycler = tvPopularGenresRecycler;
  }

  /**
   * Returns the LinearLayout that was passed to bind, the view a caller adds to or returns into
   * its own hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
   * any parent and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentHomeHeadTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHeadTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach, because inflate with
    // true would return the parent rather than the layout root, and bind needs the layout root.
    // The parent is still passed so the root's layout parameters are built for that parent type.
    View root = inflater.inflate(R.layout.fragment_home_head_tv, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the optional addView, so when attaching, a missing id throws after the
    // view is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHeadTvBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress. When a break leaves the
        // labelled block, it therefore names the view that was not found, and the code after the
        // block uses it for the error message.
        int id;
    missingId: {
      // Lookups run in this order. When several ids are missing, the exception names the earliest
      // one in this sequence.
      id = R.id.home_background_poster_watermark_badge_holder;
      // findChildViewById searches only the views below rootView, not rootView itself, and returns
      // null when none has this id. The typed assignment casts the result, so a view of another
      // class under this id fails with a ClassCastException instead of reaching the null check.
      ImageView homeBackgroundPosterWatermarkBadgeHolder = ViewBindings.findChildViewById(rootView, id);
      if (homeBackgroundPosterWatermarkBadgeHolder == null) {
        break missingId;
      }

      id = R.id.home_bookmark_parent_item_more_info;
      ImageView homeBookmarkParentItemMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeBookmarkParentItemMoreInfo == null) {
        break missingId;
      }

      id = R.id.home_bookmark_parent_item_title;
      FrameLayout homeBookmarkParentItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeBookmarkParentItemTitle == null) {
        break missingId;
      }

      id = R.id.home_bookmarked_child_recyclerview;
      RecyclerView homeBookmarkedChildRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeBookmarkedChildRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_bookmarked_holder;
      LinearLayout homeBookmarkedHolder = ViewBindings.findChildViewById(rootView, id);
      if (homeBookmarkedHolder == null) {
        break missingId;
      }

      // The root carries this id itself, and findChildViewById never checks the root, so it is
      // cast directly. A root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout homeHeader = (LinearLayout) rootView;

      id = R.id.home_hero_container;
      FrameLayout homeHeroContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeHeroContainer == null) {
        break missingId;
      }

      id = R.id.home_hero_cta_details;
      TextView homeHeroCtaDetails = ViewBindings.findChildViewById(rootView, id);
      if (homeHeroCtaDetails == null) {
        break missingId;
      }

      id = R.id.home_hero_cta_mylist;
      TextView homeHeroCtaMylist = ViewBindings.findChildViewById(rootView, id);
      if (homeHeroCtaMylist == null) {
        break missingId;
      }

      id = R.id.home_hero_cta_play;
      TextView homeHeroCtaPlay = ViewBindings.findChildViewById(rootView, id);
      if (homeHeroCtaPlay == null) {
        break missingId;
      }

      id = R.id.home_none_padding;
      View homeNonePadding = ViewBindings.findChildViewById(rootView, id);
      if (homeNonePadding == null) {
        break missingId;
      }

      id = R.id.home_plan_to_watch_btt;
      Chip homePlanToWatchBtt = ViewBindings.findChildViewById(rootView, id);
      if (homePlanToWatchBtt == null) {
        break missingId;
      }

      id = R.id.home_preview_cast;
      TextView homePreviewCast = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewCast == null) {
        break missingId;
      }

      id = R.id.home_preview_description;
      TextView homePreviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewDescription == null) {
        break missingId;
      }

      id = R.id.home_preview_duration;
      TextView homePreviewDuration = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewDuration == null) {
        break missingId;
      }

      // This and the next lookup take plain View, so any view type is accepted for these two ids.
      id = R.id.home_preview_hidden_next_focus;
      View homePreviewHiddenNextFocus = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewHiddenNextFocus == null) {
        break missingId;
      }

      id = R.id.home_preview_hidden_prev_focus;
      View homePreviewHiddenPrevFocus = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewHiddenPrevFocus == null) {
        break missingId;
      }

      id = R.id.home_preview_info_btt;
      CardView homePreviewInfoBtt = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewInfoBtt == null) {
        break missingId;
      }

      id = R.id.home_preview_score;
      TextView homePreviewScore = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewScore == null) {
        break missingId;
      }

      id = R.id.home_preview_tags;
      ChipGroup homePreviewTags = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewTags == null) {
        break missingId;
      }

      id = R.id.home_preview_text;
      TextView homePreviewText = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewText == null) {
        break missingId;
      }

      id = R.id.home_preview_viewpager;
      ViewPager2 homePreviewViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewViewpager == null) {
        break missingId;
      }

      id = R.id.home_preview_viewpager_text;
      LinearLayout homePreviewViewpagerText = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewViewpagerText == null) {
        break missingId;
      }

      id = R.id.home_preview_year;
      TextView homePreviewYear = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewYear == null) {
        break missingId;
      }

      id = R.id.home_type_completed_btt;
      Chip homeTypeCompletedBtt = ViewBindings.findChildViewById(rootView, id);
      if (homeTypeCompletedBtt == null) {
        break missingId;
      }

      id = R.id.home_type_dropped_btt;
      Chip homeTypeDroppedBtt = ViewBindings.findChildViewById(rootView, id);
      if (homeTypeDroppedBtt == null) {
        break missingId;
      }

      id = R.id.home_type_holder;
      ChipGroup homeTypeHolder = ViewBindings.findChildViewById(rootView, id);
      if (homeTypeHolder == null) {
        break missingId;
      }

      id = R.id.home_type_on_hold_btt;
      Chip homeTypeOnHoldBtt = ViewBindings.findChildViewById(rootView, id);
      if (homeTypeOnHoldBtt == null) {
        break missingId;
      }

      id = R.id.home_type_watching_btt;
      Chip homeTypeWatchingBtt = ViewBindings.findChildViewById(rootView, id);
      if (homeTypeWatchingBtt == null) {
        break missingId;
      }

      id = R.id.home_watch_child_recyclerview;
      RecyclerView homeWatchChildRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeWatchChildRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_watch_holder;
      LinearLayout homeWatchHolder = ViewBindings.findChildViewById(rootView, id);
      if (homeWatchHolder == null) {
        break missingId;
      }

      id = R.id.home_watch_parent_item_title;
      TextView homeWatchParentItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeWatchParentItemTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_chips;
      HorizontalScrollView horizontalScrollChips = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollChips == null) {
        break missingId;
      }

      id = R.id.tv_popular_genres_holder;
      LinearLayout tvPopularGenresHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularGenresHolder == null) {
        break missingId;
      }

      id = R.id.tv_popular_genres_recycler;
      RecyclerView tvPopularGenresRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularGenresRecycler == null) {
        break missingId;
      }

      // Reached only when none of the checks above broke out, so every argument is non-null.
      // rootView is cast again for the root field, giving the same object as homeHeader.
      return new FragmentHomeHeadTvBinding((LinearLayout) rootView,
          homeBackgroundPosterWatermarkBadgeHolder, homeBookmarkParentItemMoreInfo,
          homeBookmarkParentItemTitle, homeBookmarkedChildRecyclerview, homeBookmarkedHolder,
          homeHeader, homeHeroContainer, homeHeroCtaDetails, homeHeroCtaMylist, homeHeroCtaPlay,
          homeNonePadding, homePlanToWatchBtt, homePreviewCast, homePreviewDescription,
          homePreviewDuration, homePreviewHiddenNextFocus, homePreviewHiddenPrevFocus,
          homePreviewInfoBtt, homePreviewScore, homePreviewTags, homePreviewText,
          homePreviewViewpager, homePreviewViewpagerText, homePreviewYear, homeTypeCompletedBtt,
          homeTypeDroppedBtt, homeTypeHolder, homeTypeOnHoldBtt, homeTypeWatchingBtt,
          homeWatchChildRecyclerview, homeWatchHolder, homeWatchParentItemTitle,
          horizontalScrollChips, tvPopularGenresHolder, tvPopularGenresRecycler);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry. For example,
    // if home_hero_cta_play were absent, the name would end in id/home_hero_cta_play.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so the failure points at the layout
    // entry rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
