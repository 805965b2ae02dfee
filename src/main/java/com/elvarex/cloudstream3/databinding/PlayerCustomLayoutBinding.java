/*
 * Wraps the views of the player_custom_layout resource in one object, so callers reach each
 * control through a typed final field instead of repeated findViewById calls. Control enters
 * through inflate, which builds the view tree and hands its root to bind, or through bind directly
 * with a root that already exists. bind looks up every id in a fixed order and stops at the first
 * one that is absent. It then throws a NullPointerException naming that id, so a binding is only
 * ever built when every field can be filled. Instances keep no state beyond these references and
 * never look views up again after construction.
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
 * Every field is public and final and is set once by the private constructor. Code that holds a
 * binding can therefore read any control without null checks, but it cannot swap a view out
 * afterwards; a changed layout needs a fresh bind.
 */
public final class PlayerCustomLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as playerHolder, because
   * bind passes the one rootView reference to both constructor parameters.
   */
  @NonNull
  private final FrameLayout rootView;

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
   * Found under the id from the media3 UI library's R class, not the app's own R class. The layout
   * must therefore tag this TextView with that library id, or bind fails here.
   */
  @NonNull
  public final TextView exoDuration;

  /**
   * Looked up with the app's own R id, unlike the neighbouring exo-prefixed button fields, which
   * use ids from the media3 library.
   */
  @NonNull
  public final TextView exoFfwdText;

  /**
   * The exo_next, exo_pause, exo_play, exo_prev, exo_repeat_toggle and exo_vr buttons are all
   * resolved through androidx.media3.ui.R. Renaming any of them in the layout to an app-level id
   * would make bind throw.
   */
  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  /**
   * Although its name matches the media3 prefix, bind resolves this view through the app's
   * R.id.exo_position. Keep the layout id in the app namespace, or the lookup comes back null.
   */
  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  /**
   * Typed as PreviewTimeBar from the previewseekbar media3 module and found through the app's
   * R.id.exo_progress. A layout that puts a different class under this id fails the assignment in
   * bind with a ClassCastException.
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
   * Not searched for in bind: it is the root view cast to FrameLayout, so it is always the same
   * reference that getRoot returns.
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

  /**
   * This field and the next are two separate ProgressBar lookups under distinct ids, and each must
   * be present on its own for bind to succeed.
   */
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
   * Declared as plain View, so any view class under shadow_overlay satisfies the lookup. Only its
   * presence is checked, not its type.
   */
  @NonNull
  public final View shadowOverlay;

  @NonNull
  public final MaterialButton skipChapterButton;

  @NonNull
  public final FrameLayout subtitleHolder;

  @NonNull
  public final TextView timeLeft;

  private PlayerCustomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomPlayerBar, @NonNull LinearLayout downloadBothHeader,
      @NonNull CardView downloadHeader, @NonNull ImageView downloadHeaderToggle,
      @NonNull TextView downloadHeaderToggleText,
      @NonNull LinearProgressIndicator downloadedProgress,
      @NonNull TextView downloadedProgressSpeedText, @NonNull TextView downloadedProgressText,
      @NonNull TextView exoDuration, @NonNull TextView exoFfwdText, @NonNull ImageButton exoNext,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull ImageButton exoPrev, @NonNull PreviewTimeBar exoProgress,
      @NonNull ImageButton exoRepeatToggle, @NonNull TextView exoRewText,
      @NonNull ImageButton exoVr, @NonNull FrameLayout piphide,
      @NonNull ProgressBar playerBuffering, @NonNull ConstraintLayout playerCenterMenu,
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
    // Plain reference copies in parameter order. Nothing here touches the views, so the order of
    // these assignments carries no meaning.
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
   * Narrows the return type of ViewBinding.getRoot to FrameLayout. bind has already cast the root
   * to that type, so callers can use FrameLayout methods without a cast of their own.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. As LayoutInflater documents, the root's layout_
   * attributes then have no parent to produce LayoutParams from, so a caller who adds the root to
   * a container later should supply params of its own.
   */
  @NonNull
  public static PlayerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form, so both entry points share one path through inflation
    // and bind.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build fitting LayoutParams for the root, and to receive the
   * root when attachToParent is true. If attachToParent is true while parent is null, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static PlayerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the call returns the layout's own root rather than
    // the parent. bind needs that root, because it casts it to FrameLayout and searches beneath
    // it.
    View root = inflater.inflate(R.layout.player_custom_layout, parent, false);
    if (attachToParent) {
      // Attached only after inflation, so the root joins the parent as its last child, carrying
      // the LayoutParams the inflater derived from that parent.
      parent.addView(root);
    }
    // Inflation has finished before bind runs, so a missing id is reported here as a
    // NullPointerException and not as an inflation error.
    return bind(root);
  }

  /**
   * Any View can be passed, including one inflated elsewhere. The root must be a FrameLayout, or
   * the casts below throw a ClassCastException once every lookup has passed. Each call repeats all
   * lookups and builds a new binding, so binding the same root twice yields two objects that share
   * the same views.
   */
  @NonNull
  public static PlayerCustomLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, the code below can still read
    // the id of the lookup that failed.
    int id;
    // The labelled block serves as a single exit for every failed lookup. Each break jumps past
    // the return to the error path, so no later lookup runs. For example, if bottom_player_bar and
    // download_both_header are found but download_header is not, id still holds
    // R.id.download_header and the remaining lookups are skipped.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // but never rootView itself. If rootView is not a ViewGroup, it returns null, so a bare View
      // root fails at this first id.
      id = R.id.bottom_player_bar;
      LinearLayout bottomPlayerBar = ViewBindings.findChildViewById(rootView, id);
      // Every lookup follows this same pattern. A null result breaks at once, and a view of the
      // wrong class throws a ClassCastException on assignment, before any null check. Where two
      // descendants share one id, the first match the search finds is the one that gets bound.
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

      // The first id taken from the media3 library's R class. Its integer comes from that library,
      // not from the app's resources, so the error message names it under the library's package.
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

      // Resolved from the app's R class even though the id shares the exo_ prefix with the media3
      // ids nearby.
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

      // Binds the seek bar with its PreviewTimeBar type, so callers reach the library's preview
      // methods without casting.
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

      // The resource field is named in lowercase exactly as in the layout, and the binding field
      // keeps that spelling.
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

      // Taken from rootView rather than searched for, because findChildViewById only looks below
      // the root and would never find the root's own view. This cast throws a ClassCastException
      // when the root is not a FrameLayout, before any later lookup runs.
      FrameLayout playerHolder = (FrameLayout) rootView;

      // Lookups go on after the root step, so a failure from here on still reports the first
      // missing id below this point.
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

      // The resource name doubles the word holder, and the field keeps it as it stands.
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

      // This and the other MaterialButton lookups below are typed as MaterialButton, so plain
      // Button views under these ids would fail the assignment.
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

      // These two ids are camelCase in the resource itself, so the R fields are used exactly as
      // named and not converted from snake_case.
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

      // Assigned to a plain View, so this lookup fails only when the id is absent, never because
      // of the view's class.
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

      // The last lookup. Reaching the return below means every earlier check passed, so every
      // constructor argument is non-null.
      id = R.id.time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      // Casts rootView to FrameLayout a second time for the rootView parameter. The playerHolder
      // argument is that same object, so getRoot() and playerHolder always refer to one view.
      return new PlayerCustomLayoutBinding((FrameLayout) rootView, bottomPlayerBar,
          downloadBothHeader, downloadHeader, downloadHeaderToggle, downloadHeaderToggleText,
          downloadedProgress, downloadedProgressSpeedText, downloadedProgressText, exoDuration,
          exoFfwdText, exoNext, exoPause, exoPlay, exoPosition, exoPrev, exoProgress,
          exoRepeatToggle, exoRewText, exoVr, piphide, playerBuffering, playerCenterMenu,
          playerControlsScroll, playerEpisodeFiller, playerEpisodeFillerHolder, playerEpisodeList,
          playerEpisodeOverlay, playerEpisodeOverlayTitle, playerEpisodesButton,
          playerEpisodesButtonRoot, playerEpisodesButtonText, playerFfwd, playerFfwdHolder,
          playerFullscreen, playerGoBack, playerGoBackHolder, playerGoBackRoot, playerGoBackText,
          playerGoForward, playerGoForwardRoot, playerGoForwardText, playerHolder, playerIntroPlay,
          playerLock, playerLockHolder, playerOpenSource, playerPausePlay,
          playerPausePlayHolderHolder, playerProgressbarLeftHolder, playerProgressbarLeftIcon,
          playerProgressbarLeftLevel1, playerProgressbarLeftLevel2, playerProgressbarRight,
          playerProgressbarRightHolder, playerProgressbarRightIcon, playerResizeBtt, playerRestart,
          playerRestartRoot, playerRestartText, playerRew, playerRewHolder, playerRotateBtt,
          playerSkipEpisode, playerSkipOp, playerSourcesBtt, playerSpeedBtt, playerSpeedupButton,
          playerSubtitleOffsetBtt, playerTimeText, playerTopHolder, playerTracksBtt,
          playerVideoBar, playerVideoHolder, playerVideoTitle, playerVideoTitleRez, previewFrameLayout,
          previewImageView, shadowOverlay, skipChapterButton, subtitleHolder, timeLeft);
    }
    // This is reached only through a break, so id holds the id whose lookup failed.
    // getResourceName yields the full "package:type/entry" form. For example, a missing time_left
    // is reported as "com.elvarex.cloudstream3:id/time_left", and a missing exo_play is reported
    // under the media3 package. It throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Callers must expect this NullPointerException when the layout lacks
    // any required id, and a failure in the resource name lookup just above can surface as
    // Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
