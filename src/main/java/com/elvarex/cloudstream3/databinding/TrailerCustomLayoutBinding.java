/*
 * Wraps one inflated player-controls layout and holds typed references to its root FrameLayout and
 * to each required descendant view, so callers reach them as fields instead of repeating id
 * lookups. Both inflate methods build the view tree from R.layout.trailer_custom_layout and pass
 * its root to bind. bind resolves every child id in a fixed sequence and stops at the first one it
 * cannot find. It calls the private constructor only when every lookup succeeds, so any instance
 * that exists has all fields non-null. A missing child surfaces as a NullPointerException naming
 * the resource, and a root that is not a FrameLayout fails on a cast instead.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rubensousa.previewseekbar.media3.PreviewTimeBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.elvarex.cloudstream3.R;

/**
 * Instances are immutable holders: the class is final, and every field is final and assigned once
 * in the constructor, so the set of exposed views cannot change after bind returns.
 */
public final class TrailerCustomLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; bind passes this same object in as
   * playerHolder, so both names refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like the other public view fields, this is found by id anywhere beneath the root, not only
   * among its direct children. It is never null, because bind refuses to construct the binding
   * when any lookup fails.
   */
  @NonNull
  public final LinearLayout bottomPlayerBar;

  @NonNull
  public final LinearLayout downloadBothHeader;

  @NonNull
  public final CardView downloadHeader;

  @NonNull
  public final ImageView downloadHeaderToggle;

  @NonNull
  public final TextView downloadHeaderToggleText;

  @NonNull
  public final LinearProgressIndicator downloadedProgress;

  @NonNull
  public final TextView downloadedProgressSpeedText;

  @NonNull
  public final TextView downloadedProgressText;

  /**
   * Its id comes from the media3 UI library's R class rather than the app's, so the layout must
   * give the view that library id for bind to find it. exoNext, exoPause, exoPlay, exoPrev,
   * exoRepeatToggle and exoVr follow the same rule.
   */
  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoFfwdText;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  /**
   * Unlike exoDuration, bind looks this id up in the app's own R class, as it does for
   * exoFfwdText, exoProgress and exoRewText, so the layout must declare it with the app id.
   */
  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  /**
   * Typed as the preview-seekbar library's PreviewTimeBar. The generic result of findChildViewById
   * is checked against this type when bind assigns it, so a view with this id but of another class
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final PreviewTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRepeatToggle;

  @NonNull
  public final TextView exoRewText;

  @NonNull
  public final ImageButton exoVr;

  @NonNull
  public final FrameLayout piphide;

  @NonNull
  public final ProgressBar playerBuffering;

  @NonNull
  public final ConstraintLayout playerCenterMenu;

  @NonNull
  public final HorizontalScrollView playerControlsScroll;

  @NonNull
  public final MaterialButton playerEpisodeFiller;

  @NonNull
  public final FrameLayout playerEpisodeFillerHolder;

  /**
   * bind only locates this list and attaches no adapter, layout manager or listener to it, so
   * whatever fills the list must configure it after binding.
   */
  @NonNull
  public final RecyclerView playerEpisodeList;

  @NonNull
  public final LinearLayout playerEpisodeOverlay;

  @NonNull
  public final TextView playerEpisodeOverlayTitle;

  @NonNull
  public final ImageView playerEpisodesButton;

  @NonNull
  public final LinearLayout playerEpisodesButtonRoot;

  @NonNull
  public final TextView playerEpisodesButtonText;

  @NonNull
  public final ImageButton playerFfwd;

  @NonNull
  public final FrameLayout playerFfwdHolder;

  @NonNull
  public final ImageView playerFullscreen;

  @NonNull
  public final ImageView playerGoBack;

  @NonNull
  public final LinearLayout playerGoBackHolder;

  @NonNull
  public final LinearLayout playerGoBackRoot;

  @NonNull
  public final TextView playerGoBackText;

  @NonNull
  public final ImageView playerGoForward;

  @NonNull
  public final LinearLayout playerGoForwardRoot;

  @NonNull
  public final TextView playerGoForwardText;

  /**
   * Not looked up by id: bind sets this to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout playerHolder;

  @NonNull
  public final FrameLayout playerIntroPlay;

  @NonNull
  public final MaterialButton playerLock;

  @NonNull
  public final LinearLayout playerLockHolder;

  @NonNull
  public final ImageView playerOpenSource;

  @NonNull
  public final ImageView playerPausePlay;

  @NonNull
  public final FrameLayout playerPausePlayHolderHolder;

  @NonNull
  public final RelativeLayout playerProgressbarLeftHolder;

  @NonNull
  public final ImageView playerProgressbarLeftIcon;

  @NonNull
  public final ProgressBar playerProgressbarLeftLevel1;

  @NonNull
  public final ProgressBar playerProgressbarLeftLevel2;

  @NonNull
  public final ProgressBar playerProgressbarRight;

  @NonNull
  public final RelativeLayout playerProgressbarRightHolder;

  @NonNull
  public final ImageView playerProgressbarRightIcon;

  @NonNull
  public final MaterialButton playerResizeBtt;

  @NonNull
  public final ImageView playerRestart;

  @NonNull
  public final LinearLayout playerRestartRoot;

  @NonNull
  public final TextView playerRestartText;

  @NonNull
  public final ImageButton playerRew;

  @NonNull
  public final FrameLayout playerRewHolder;

  @NonNull
  public final MaterialButton playerRotateBtt;

  @NonNull
  public final MaterialButton playerSkipEpisode;

  @NonNull
  public final MaterialButton playerSkipOp;

  @NonNull
  public final MaterialButton playerSourcesBtt;

  @NonNull
  public final MaterialButton playerSpeedBtt;

  @NonNull
  public final MaterialButton playerSpeedupButton;

  @NonNull
  public final MaterialButton playerSubtitleOffsetBtt;

  @NonNull
  public final TextView playerTimeText;

  @NonNull
  public final FrameLayout playerTopHolder;

  @NonNull
  public final MaterialButton playerTracksBtt;

  @NonNull
  public final ConstraintLayout playerVideoBar;

  @NonNull
  public final ConstraintLayout playerVideoHolder;

  @NonNull
  public final TextView playerVideoTitle;

  @NonNull
  public final TextView playerVideoTitleRez;

  @NonNull
  public final FrameLayout previewFrameLayout;

  @NonNull
  public final ImageView previewImageView;

  /**
   * Declared as a plain View, so callers get only View methods without casting, whatever concrete
   * class the layout uses for it.
   */
  @NonNull
  public final View shadowOverlay;

  @NonNull
  public final MaterialButton skipChapterButton;

  @NonNull
  public final FrameLayout subtitleHolder;

  @NonNull
  public final TextView timeLeft;

  /**
   * Private, so only bind can create instances, and only after it has checked every lookup. The
   * argument order here must match bind's positional call exactly, because many neighbouring
   * parameters share a type and a swap would compile but wire the wrong view to a field.
   */
  private TrailerCustomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomPlayerBar, @NonNull LinearLayout downloadBothHeader,
      @NonNull CardView downloadHeader, @NonNull ImageView downloadHeaderToggle,
      @NonNull TextView downloadHeaderToggleText,
      @NonNull LinearProgressIndicator downloadedProgress,
      @NonNull TextView downloadedProgressSpeedText, @NonNull TextView downloadedProgressText,
      @NonNull TextView exoDuration, @NonNull TextView exoFfwdText, @NonNull ImageButton exoNext,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull ImageButton exoPrev, @NonNull PreviewTimeBar exoProgress,
      @NonNull ImageButton exoRepeatToggle, @NonNull TextView exoRewText,
      @NonNull ImageButton exoVr, @NonNull FrameLayout piphide, @NonNull ProgressBar playerBuffering,
      @NonNull ConstraintLayout playerCenterMenu,
      @NonNull HorizontalScrollView playerControlsScroll,
      @NonNull MaterialButton playerEpisodeFiller,
      @NonNull FrameLayout playerEpisodeFillerHolder, @NonNull RecyclerView playerEpisodeList,
      @NonNull LinearLayout playerEpisodeOverlay, @NonNull TextView playerEpisodeOverlayTitle,
      @NonNull ImageView playerEpisodesButton, @NonNull LinearLayout playerEpisodesButtonRoot,
      @NonNull TextView playerEpisodesButtonText, @NonNull ImageButton playerFfwd,
      @NonNull FrameLayout playerFfwdHolder, @NonNull ImageView playerFullscreen,
      @NonNull ImageView playerGoBack, @NonNull LinearLayout playerGoBackHolder,
      @NonNull LinearLayout playerGoBackRoot, @NonNull TextView playerGoBackText,
      @NonNull ImageView playerGoForward, @NonNull LinearLayout playerGoForwardRoot,
      @NonNull TextView playerGoForwardText, @NonNull FrameLayout playerHolder,
      @NonNull FrameLayout playerIntroPlay, @NonNull MaterialButton playerLock,
      @NonNull LinearLayout playerLockHolder, @NonNull ImageView playerOpenSource,
      @NonNull ImageView playerPausePlay, @NonNull FrameLayout playerPausePlayHolderHolder,
      @NonNull RelativeLayout playerProgressbarLeftHolder,
      @NonNull ImageView playerProgressbarLeftIcon,
      @NonNull ProgressBar playerProgressbarLeftLevel1,
      @NonNull ProgressBar playerProgressbarLeftLevel2,
      @NonNull ProgressBar playerProgressbarRight,
      @NonNull RelativeLayout playerProgressbarRightHolder,
      @NonNull ImageView playerProgressbarRightIcon, @NonNull MaterialButton playerResizeBtt,
      @NonNull ImageView playerRestart, @NonNull LinearLayout playerRestartRoot,
      @NonNull TextView playerRestartText, @NonNull ImageButton playerRew,
      @NonNull FrameLayout playerRewHolder, @NonNull MaterialButton playerRotateBtt,
      @NonNull MaterialButton playerSkipEpisode, @NonNull MaterialButton playerSkipOp,
      @NonNull MaterialButton playerSourcesBtt, @NonNull MaterialButton playerSpeedBtt,
      @NonNull MaterialButton playerSpeedupButton,
      @NonNull MaterialButton playerSubtitleOffsetBtt, @NonNull TextView playerTimeText,
      @NonNull FrameLayout playerTopHolder, @NonNull MaterialButton playerTracksBtt,
      @NonNull ConstraintLayout playerVideoBar, @NonNull ConstraintLayout playerVideoHolder,
      @NonNull TextView playerVideoTitle, @NonNull TextView playerVideoTitleRez,
      @NonNull FrameLayout previewFrameLayout, @NonNull ImageView previewImageView,
      @NonNull View shadowOverlay, @NonNull MaterialButton skipChapterButton,
      @NonNull FrameLayout subtitleHolder, @NonNull TextView timeLeft) {
    // Plain assignments with no checks of their own; the non-null guarantee on every field rests
    // entirely on bind having verified each argument first.
    this.rootView = rootView;
    this.bottomPlayerBar = bottomPlayerBar;
    this.downloadBothHeader = downloadBothHeader;
    this.downloadHeader = downloadHeader;
    this.downloadHeaderToggle = downloadHeaderToggle;
    this.downloadHeaderToggleText = downloadHeaderToggleText;
    this.downloadedProgress = downloadedProgress;
    this.downloadedProgressSpeedText = downloadedProgressSpeedText;
    this.downloadedProgressText = downloadedProgressText;
    this.exoDuration = exoDuration;
    this.exoFfwdText = exoFfwdText;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoRewText = exoRewText;
    this.exoVr = exoVr;
    this.piphide = piphide;
    this.playerBuffering = playerBuffering;
    this.playerCenterMenu = playerCenterMenu;
    this.playerControlsScroll = playerControlsScroll;
    this.playerEpisodeFiller = playerEpisodeFiller;
    this.playerEpisodeFillerHolder = playerEpisodeFillerHolder;
    this.playerEpisodeList = playerEpisodeList;
    this.playerEpisodeOverlay = playerEpisodeOverlay;
    this.playerEpisodeOverlayTitle = playerEpisodeOverlayTitle;
    this.playerEpisodesButton = playerEpisodesButton;
    this.playerEpisodesButtonRoot = playerEpisodesButtonRoot;
    this.playerEpisodesButtonText = playerEpisodesButtonText;
    this.playerFfwd = playerFfwd;
    this.playerFfwdHolder = playerFfwdHolder;
    this.playerFullscreen = playerFullscreen;
    this.playerGoBack = playerGoBack;
    this.playerGoBackHolder = playerGoBackHolder;
    this.playerGoBackRoot = playerGoBackRoot;
    this.playerGoBackText = playerGoBackText;
    this.playerGoForward = playerGoForward;
    this.playerGoForwardRoot = playerGoForwardRoot;
    this.playerGoForwardText = playerGoForwardText;
    this.playerHolder = playerHolder;
    this.playerIntroPlay = playerIntroPlay;
    this.playerLock = playerLock;
    this.playerLockHolder = playerLockHolder;
    this.playerOpenSource = playerOpenSource;
    this.playerPausePlay = playerPausePlay;
    this.playerPausePlayHolderHolder = playerPausePlayHolderHolder;
    this.playerProgressbarLeftHolder = playerProgressbarLeftHolder;
    this.playerProgressbarLeftIcon = playerProgressbarLeftIcon;
    this.playerProgressbarLeftLevel1 = playerProgressbarLeftLevel1;
    this.playerProgressbarLeftLevel2 = playerProgressbarLeftLevel2;
    this.playerProgressbarRight = playerProgressbarRight;
    this.playerProgressbarRightHolder = playerProgressbarRightHolder;
    this.playerProgressbarRightIcon = playerProgressbarRightIcon;
    this.playerResizeBtt = playerResizeBtt;
    this.playerRestart = playerRestart;
    this.playerRestartRoot = playerRestartRoot;
    this.playerRestartText = playerRestartText;
    this.playerRew = playerRew;
    this.playerRewHolder = playerRewHolder;
    this.playerRotateBtt = playerRotateBtt;
    this.playerSkipEpisode = playerSkipEpisode;
    this.playerSkipOp = playerSkipOp;
    this.playerSourcesBtt = playerSourcesBtt;
    this.playerSpeedBtt = playerSpeedBtt;
    this.playerSpeedupButton = playerSpeedupButton;
    this.playerSubtitleOffsetBtt = playerSubtitleOffsetBtt;
    this.playerTimeText = playerTimeText;
    this.playerTopHolder = playerTopHolder;
    this.playerTracksBtt = playerTracksBtt;
    this.playerVideoBar = playerVideoBar;
    this.playerVideoHolder = playerVideoHolder;
    this.playerVideoTitle = playerVideoTitle;
    this.playerVideoTitleRez = playerVideoTitleRez;
    this.previewFrameLayout = previewFrameLayout;
    this.previewImageView = previewImageView;
    this.shadowOverlay = shadowOverlay;
    this.skipChapterButton = skipChapterButton;
    this.subtitleHolder = subtitleHolder;
    this.timeLeft = timeLeft;
  }

  /**
   * Satisfies the ViewBinding contract by returning the stored root; the narrower FrameLayout
   * return type lets callers use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload without a parent: the layout's root gets no layout params from a container and is not
   * attached anywhere, so the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static TrailerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false together with the null parent keeps the delegate from reaching its addView
    // branch.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches its root to parent, and then binds; any exception
   * from bind propagates to the caller only after inflation has already happened.
   */
  @NonNull
  public static TrailerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot as false and attaches by hand afterwards, so this call
    // returns the layout's own root rather than parent. With a non-null parent, LayoutInflater
    // still uses it to build layout params for that root.
    View root = inflater.inflate(R.layout.trailer_custom_layout, parent, false);
    // Attaching before bind runs means that, when bind throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root, not parent, which is what its casts to FrameLayout rely
    // on.
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, provided its root is a FrameLayout and every required id
   * exists below it. It only performs lookups and neither inflates nor attaches anything.
   */
  @NonNull
  public static TrailerCustomLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, the code below the block still knows which id was missing.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the remaining lookups and
    // the return, so control leaves the block only on failure and the code after it reports the
    // error. Only the first missing id in this order is reported, even when several are absent.
    missingId: {
      id = R.id.bottom_player_bar;
      // findChildViewById searches beneath rootView without matching rootView itself and returns
      // null when no descendant carries the id; every check below tests for that null.
      LinearLayout bottomPlayerBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayerBar == null) {
        break missingId;
      }

      id = R.id.download_both_header;
      LinearLayout downloadBothHeader = ViewBindings.findChildViewById(rootView, id);
      if (downloadBothHeader == null) {
        break missingId;
      }

      id = R.id.download_header;
      CardView downloadHeader = ViewBindings.findChildViewById(rootView, id);
      if (downloadHeader == null) {
        break missingId;
      }

      id = R.id.download_header_toggle;
      ImageView downloadHeaderToggle = ViewBindings.findChildViewById(rootView, id);
      if (downloadHeaderToggle == null) {
        break missingId;
      }

      id = R.id.download_header_toggle_text;
      TextView downloadHeaderToggleText = ViewBindings.findChildViewById(rootView, id);
      if (downloadHeaderToggleText == null) {
        break missingId;
      }

      id = R.id.downloaded_progress;
      LinearProgressIndicator downloadedProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadedProgress == null) {
        break missingId;
      }

      id = R.id.downloaded_progress_speed_text;
      TextView downloadedProgressSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (downloadedProgressSpeedText == null) {
        break missingId;
      }

      id = R.id.downloaded_progress_text;
      TextView downloadedProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadedProgressText == null) {
        break missingId;
      }

      // Switches to the media3 UI library's id set. The value stored in id is still a plain int,
      // so the error path after the block resolves its name the same way it does for app ids.
      id = androidx.media3.ui.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd_text;
      TextView exoFfwdText = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwdText == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_next;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_prev;
      ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      PreviewTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_repeat_toggle;
      ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_rew_text;
      TextView exoRewText = ViewBindings.findChildViewById(rootView, id);
      if (exoRewText == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_vr;
      ImageButton exoVr = ViewBindings.findChildViewById(rootView, id);
      if (exoVr == null) {
        break missingId;
      }

      id = R.id.piphide;
      FrameLayout piphide = ViewBindings.findChildViewById(rootView, id);
      if (piphide == null) {
        break missingId;
      }

      id = R.id.player_buffering;
      ProgressBar playerBuffering = ViewBindings.findChildViewById(rootView, id);
      if (playerBuffering == null) {
        break missingId;
      }

      id = R.id.player_center_menu;
      ConstraintLayout playerCenterMenu = ViewBindings.findChildViewById(rootView, id);
      if (playerCenterMenu == null) {
        break missingId;
      }

      id = R.id.player_controls_scroll;
      HorizontalScrollView playerControlsScroll = ViewBindings.findChildViewById(rootView, id);
      if (playerControlsScroll == null) {
        break missingId;
      }

      id = R.id.player_episode_filler;
      MaterialButton playerEpisodeFiller = ViewBindings.findChildViewById(rootView, id);
      if (playerEpisodeFiller == null) {
        break missingId;
      }

      id = R.id.player_episode_filler_holder;
      FrameLayout playerEpisodeFillerHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerEpisodeFillerHolder == null) {
        break missingId;
      }

      id = R.id.player_episode_list;
      RecyclerView playerEpisodeList = ViewBindings.findChildViewById(rootView, id);
      if (playerEpisodeList == null) {
        break missingId;
      }

      id = R.id.player_episode_overlay;
      LinearLayout playerEpisodeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerEpisodeOverlay == null) {
        break missingId;
      }

      id = R.id.player_episode_overlay_title;
      TextView playerEpisodeOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerEpisodeOverlayTitle == null) {
        break missingId;
      }

      id = R.id.player_episodes_button;
      ImageView playerEpisodesButton = ViewBindings.findChildViewById(rootView, id);
      if (playerEpisodesButton == null) {
        break missingId;
      }

      id = R.id.player_episodes_button_root;
      LinearLayout playerEpisodesButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (playerEpisodesButtonRoot == null) {
        break missingId;
      }

      id = R.id.player_episodes_button_text;
      TextView playerEpisodesButtonText = ViewBindings.findChildViewById(rootView, id);
      if (playerEpisodesButtonText == null) {
        break missingId;
      }

      id = R.id.player_ffwd;
      ImageButton playerFfwd = ViewBindings.findChildViewById(rootView, id);
      if (playerFfwd == null) {
        break missingId;
      }

      id = R.id.player_ffwd_holder;
      FrameLayout playerFfwdHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerFfwdHolder == null) {
        break missingId;
      }

      id = R.id.player_fullscreen;
      ImageView playerFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (playerFullscreen == null) {
        break missingId;
      }

      id = R.id.player_go_back;
      ImageView playerGoBack = ViewBindings.findChildViewById(rootView, id);
      if (playerGoBack == null) {
        break missingId;
      }

      id = R.id.player_go_back_holder;
      LinearLayout playerGoBackHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerGoBackHolder == null) {
        break missingId;
      }

      id = R.id.player_go_back_root;
      LinearLayout playerGoBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (playerGoBackRoot == null) {
        break missingId;
      }

      id = R.id.player_go_back_text;
      TextView playerGoBackText = ViewBindings.findChildViewById(rootView, id);
      if (playerGoBackText == null) {
        break missingId;
      }

      id = R.id.player_go_forward;
      ImageView playerGoForward = ViewBindings.findChildViewById(rootView, id);
      if (playerGoForward == null) {
        break missingId;
      }

      id = R.id.player_go_forward_root;
      LinearLayout playerGoForwardRoot = ViewBindings.findChildViewById(rootView, id);
      if (playerGoForwardRoot == null) {
        break missingId;
      }

      id = R.id.player_go_forward_text;
      TextView playerGoForwardText = ViewBindings.findChildViewById(rootView, id);
      if (playerGoForwardText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById never matches the view
      // it starts from. If rootView is not a FrameLayout, a ClassCastException is thrown here
      // instead of the missing-id exception, after every lookup above has already passed.
      FrameLayout playerHolder = (FrameLayout) rootView;

      // Lookups resume by id. The order of these blocks decides which id is reported when several
      // are absent: with both player_intro_play and time_left missing, only player_intro_play is
      // named, because its break comes first.
      id = R.id.player_intro_play;
      FrameLayout playerIntroPlay = ViewBindings.findChildViewById(rootView, id);
      if (playerIntroPlay == null) {
        break missingId;
      }

      id = R.id.player_lock;
      MaterialButton playerLock = ViewBindings.findChildViewById(rootView, id);
      if (playerLock == null) {
        break missingId;
      }

      id = R.id.player_lock_holder;
      LinearLayout playerLockHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerLockHolder == null) {
        break missingId;
      }

      id = R.id.player_open_source;
      ImageView playerOpenSource = ViewBindings.findChildViewById(rootView, id);
      if (playerOpenSource == null) {
        break missingId;
      }

      id = R.id.player_pause_play;
      ImageView playerPausePlay = ViewBindings.findChildViewById(rootView, id);
      if (playerPausePlay == null) {
        break missingId;
      }

      id = R.id.player_pause_play_holder_holder;
      FrameLayout playerPausePlayHolderHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerPausePlayHolderHolder == null) {
        break missingId;
      }

      id = R.id.player_progressbar_left_holder;
      RelativeLayout playerProgressbarLeftHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressbarLeftHolder == null) {
        break missingId;
      }

      id = R.id.player_progressbar_left_icon;
      ImageView playerProgressbarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressbarLeftIcon == null) {
        break missingId;
      }

      id = R.id.player_progressbar_left_level1;
      ProgressBar playerProgressbarLeftLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressbarLeftLevel1 == null) {
        break missingId;
      }

      id = R.id.player_progressbar_left_level2;
      ProgressBar playerProgressbarLeftLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressbarLeftLevel2 == null) {
        break missingId;
      }

      id = R.id.player_progressbar_right;
      ProgressBar playerProgressbarRight = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressbarRight == null) {
        break missingId;
      }

      id = R.id.player_progressbar_right_holder;
      RelativeLayout playerProgressbarRightHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressbarRightHolder == null) {
        break missingId;
      }

      id = R.id.player_progressbar_right_icon;
      ImageView playerProgressbarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressbarRightIcon == null) {
        break missingId;
      }

      id = R.id.player_resize_btt;
      MaterialButton playerResizeBtt = ViewBindings.findChildViewById(rootView, id);
      if (playerResizeBtt == null) {
        break missingId;
      }

      id = R.id.player_restart;
      ImageView playerRestart = ViewBindings.findChildViewById(rootView, id);
      if (playerRestart == null) {
        break missingId;
      }

      id = R.id.player_restart_root;
      LinearLayout playerRestartRoot = ViewBindings.findChildViewById(rootView, id);
      if (playerRestartRoot == null) {
        break missingId;
      }

      id = R.id.player_restart_text;
      TextView playerRestartText = ViewBindings.findChildViewById(rootView, id);
      if (playerRestartText == null) {
        break missingId;
      }

      id = R.id.player_rew;
      ImageButton playerRew = ViewBindings.findChildViewById(rootView, id);
      if (playerRew == null) {
        break missingId;
      }

      id = R.id.player_rew_holder;
      FrameLayout playerRewHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerRewHolder == null) {
        break missingId;
      }

      id = R.id.player_rotate_btt;
      MaterialButton playerRotateBtt = ViewBindings.findChildViewById(rootView, id);
      if (playerRotateBtt == null) {
        break missingId;
      }

      id = R.id.player_skip_episode;
      MaterialButton playerSkipEpisode = ViewBindings.findChildViewById(rootView, id);
      if (playerSkipEpisode == null) {
        break missingId;
      }

      id = R.id.player_skip_op;
      MaterialButton playerSkipOp = ViewBindings.findChildViewById(rootView, id);
      if (playerSkipOp == null) {
        break missingId;
      }

      id = R.id.player_sources_btt;
      MaterialButton playerSourcesBtt = ViewBindings.findChildViewById(rootView, id);
      if (playerSourcesBtt == null) {
        break missingId;
      }

      id = R.id.player_speed_btt;
      MaterialButton playerSpeedBtt = ViewBindings.findChildViewById(rootView, id);
      if (playerSpeedBtt == null) {
        break missingId;
      }

      id = R.id.player_speedup_button;
      MaterialButton playerSpeedupButton = ViewBindings.findChildViewById(rootView, id);
      if (playerSpeedupButton == null) {
        break missingId;
      }

      id = R.id.player_subtitle_offset_btt;
      MaterialButton playerSubtitleOffsetBtt = ViewBindings.findChildViewById(rootView, id);
      if (playerSubtitleOffsetBtt == null) {
        break missingId;
      }

      id = R.id.player_time_text;
      TextView playerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (playerTimeText == null) {
        break missingId;
      }

      id = R.id.player_top_holder;
      FrameLayout playerTopHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerTopHolder == null) {
        break missingId;
      }

      id = R.id.player_tracks_btt;
      MaterialButton playerTracksBtt = ViewBindings.findChildViewById(rootView, id);
      if (playerTracksBtt == null) {
        break missingId;
      }

      id = R.id.player_video_bar;
      ConstraintLayout playerVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoBar == null) {
        break missingId;
      }

      id = R.id.player_video_holder;
      ConstraintLayout playerVideoHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoHolder == null) {
        break missingId;
      }

      id = R.id.player_video_title;
      TextView playerVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoTitle == null) {
        break missingId;
      }

      id = R.id.player_video_title_rez;
      TextView playerVideoTitleRez = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoTitleRez == null) {
        break missingId;
      }

      id = R.id.previewFrameLayout;
      FrameLayout previewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewFrameLayout == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      // The only lookup held in a plain View local, so a view of any class carrying this id
      // passes.
      id = R.id.shadow_overlay;
      View shadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shadowOverlay == null) {
        break missingId;
      }

      id = R.id.skip_chapter_button;
      MaterialButton skipChapterButton = ViewBindings.findChildViewById(rootView, id);
      if (skipChapterButton == null) {
        break missingId;
      }

      id = R.id.subtitle_holder;
      FrameLayout subtitleHolder = ViewBindings.findChildViewById(rootView, id);
      if (subtitleHolder == null) {
        break missingId;
      }

      // The last lookup; reaching the return below proves that every listed id resolved to a view
      // of the expected type.
      id = R.id.time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      // Casts rootView to FrameLayout a second time for the root parameter. That cast cannot fail
      // here, because the same cast already succeeded for playerHolder. Arguments are positional
      // and must follow the constructor's parameter order.
      return new TrailerCustomLayoutBinding((FrameLayout) rootView, bottomPlayerBar,
          downloadBothHeader, downloadHeader, downloadHeaderToggle, downloadHeaderToggleText,
          downloadedProgress, downloadedProgressSpeedText, downloadedProgressText, exoDuration,
          exoFfwdText, exoNext, exoPause, exoPlay, exoPosition, exoPrev, exoProgress, exoRepeatToggle,
          exoRewText, exoVr, piphide, playerBuffering, playerCenterMenu, playerControlsScroll,
          playerEpisodeFiller, playerEpisodeFillerHolder, playerEpisodeList, playerEpisodeOverlay,
          playerEpisodeOverlayTitle, playerEpisodesButton, playerEpisodesButtonRoot,
          playerEpisodesButtonText, playerFfwd, playerFfwdHolder, playerFullscreen, playerGoBack,
          playerGoBackHolder, playerGoBackRoot, playerGoBackText, playerGoForward,
          playerGoForwardRoot, playerGoForwardText, playerHolder, playerIntroPlay, playerLock,
          playerLockHolder, playerOpenSource, playerPausePlay, playerPausePlayHolderHolder,
          playerProgressbarLeftHolder, playerProgressbarLeftIcon, playerProgressbarLeftLevel1,
          playerProgressbarLeftLevel2, playerProgressbarRight, playerProgressbarRightHolder,
          playerProgressbarRightIcon, playerResizeBtt, playerRestart, playerRestartRoot,
          playerRestartText, playerRew, playerRewHolder, playerRotateBtt, playerSkipEpisode,
          playerSkipOp, playerSourcesBtt, playerSpeedBtt, playerSpeedupButton,
          playerSubtitleOffsetBtt, playerTimeText, playerTopHolder, playerTracksBtt, playerVideoBar,
          playerVideoHolder, playerVideoTitle, playerVideoTitleRez, previewFrameLayout,
          previewImageView, shadowOverlay, skipChapterButton, subtitleHolder, timeLeft);
    }
    // Reached only through a break, so id holds the value of the lookup that failed.
    // getResourceName turns it into the package:type/entry form; for example, a missing time_left
    // view yields a name ending in id/time_left.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so code that wants to catch binding failures must catch
    // that type. The message joins the fixed prefix with the resource name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
