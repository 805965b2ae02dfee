/*
 * Builds the typed view holder for a continue-watching card on TV from
 * R.layout.home_continue_watching_card_tv. inflate builds the tree and passes its root to bind.
 * bind resolves the card's children by id and the private constructor stores them. A missing child
 * ends bind with a NullPointerException naming the first absent id. The stored views are the
 * tree's own objects, and the binding never changes once built.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarex.cloudstream3.R;

public final class HomeContinueWatchingCardTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView backgroundCard;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textRating;

  /**
   * Typed only as View, so any view class under title_shadow satisfies bind.
   */
  @NonNull
  public final View titleShadow;

  /**
   * Not found by id: bind stores the root itself here, so this field and getRoot() are always the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout tvCardRoot;

  @NonNull
  public final ProgressBar watchProgress;

  private HomeContinueWatchingCardTvBinding(@NonNull LinearLayout rootView,
      @NonNull CardView backgroundCard, @NonNull TextView episodeText,
      @NonNull TextView imageText, @NonNull ImageView imageView,
      @NonNull TextView textRating, @NonNull View titleShadow,
      @NonNull LinearLayout tvCardRoot, @NonNull ProgressBar watchProgress) {
    this.rootView = rootView;
    this.backgroundCard = backgroundCard;
    this.episodeText = episodeText;
    this.imageText = imageText;
    this.imageView = imageView;
    this.textRating = textRating;
    this.titleShadow = titleShadow;
    this.tvCardRoot = tvCardRoot;
    this.watchProgress = watchProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContinueWatchingCardTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContinueWatchingCardTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the card root that bind expects. When
    // attachToParent is true the card is added afterwards, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_continue_watching_card_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContinueWatchingCardTvBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break out of this labeled block leaves id holding
    // the first missing view's id for the error message. Ids are checked in field order.
    missingId: {
      id = R.id.background_card;
      CardView backgroundCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCard == null) {
        break missingId;
      }

      id = R.id.episode_text;
      TextView episodeText = ViewBindings.findChildViewById(rootView, id);
      if (episodeText == null) {
        break missingId;
      }

      id = R.id.imageText;
      TextView imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_rating;
      TextView textRating = ViewBindings.findChildViewById(rootView, id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.title_shadow;
      View titleShadow = ViewBindings.findChildViewById(rootView, id);
      if (titleShadow == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here instead
      // of the missing-view error.
      LinearLayout tvCardRoot = (LinearLayout) rootView;

      id = R.id.watchProgress;
      ProgressBar watchProgress = ViewBindings.findChildViewById(rootView, id);
      if (watchProgress == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as tvCardRoot.
      return new HomeContinueWatchingCardTvBinding((LinearLayout) rootView, backgroundCard,
          episodeText, imageText, imageView, textRating, titleShadow, tvCardRoot, watchProgress);
    }
    // Only reached through a break. The id is turned into its resource name so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
