/*
 * Builds the typed view holder for a TV result grid card from R.layout.home_result_grid_tv.
 * inflate builds the tree and passes its root to bind. bind resolves ten required views and passes
 * them to the private constructor; the root itself doubles as tvCardRoot. Compared with the
 * continue-watching card, it also requires the dub and sub labels and tv_card_meta. The first id
 * that cannot be found ends bind with a NullPointerException naming it.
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

/**
 * Holds the same View objects as the inflated tree and never reassigns them after construction.
 */
public final class HomeResultGridTvBinding implements ViewBinding {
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

  /**
   * textIsDub and textIsSub are both required, so a layout that defines only one of them fails to
   * bind.
   */
  @NonNull
  public final TextView textIsDub;

  @NonNull
  public final TextView textIsSub;

  @NonNull
  public final TextView textRating;

  /**
   * Required like the other text views. Its absence stops bind before watchProgress is checked.
   */
  @NonNull
  public final TextView tvCardMeta;

  /**
   * Set to the root view by bind, never looked up, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout tvCardRoot;

  @NonNull
  public final ProgressBar watchProgress;

  private HomeResultGridTvBinding(@NonNull LinearLayout rootView,
      @NonNull CardView backgroundCard, @NonNull TextView episodeText,
      @NonNull TextView imageText, @NonNull ImageView imageView,
      @NonNull TextView textIsDub, @NonNull TextView textIsSub, @NonNull TextView textRating,
      @NonNull TextView tvCardMeta, @NonNull LinearLayout tvCardRoot,
      @NonNull ProgressBar watchProgress) {
    this.rootView = rootView;
    this.backgroundCard = backgroundCard;
    this.episodeText = episodeText;
    this.imageText = imageText;
    this.imageView = imageView;
    this.textIsDub = textIsDub;
    this.textIsSub = textIsSub;
    this.textRating = textRating;
    this.tvCardMeta = tvCardMeta;
    this.tvCardRoot = tvCardRoot;
    this.watchProgress = watchProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeResultGridTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeResultGridTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the card root for bind. When
    // attachToParent is true the card is added afterwards, which throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.home_result_grid_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeResultGridTvBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break out of this labeled block leaves the first
    // missing view's id for the error below. For example, a layout without text_is_sub stops here
    // with that id, and text_rating is never checked.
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

      id = R.id.text_is_dub;
      TextView textIsDub = ViewBindings.findChildViewById(rootView, id);
      if (textIsDub == null) {
        break missingId;
      }

      id = R.id.text_is_sub;
      TextView textIsSub = ViewBindings.findChildViewById(rootView, id);
      if (textIsSub == null) {
        break missingId;
      }

      id = R.id.text_rating;
      TextView textRating = ViewBindings.findChildViewById(rootView, id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.tv_card_meta;
      TextView tvCardMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMeta == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException rather than
      // the missing-view error.
      LinearLayout tvCardRoot = (LinearLayout) rootView;

      id = R.id.watchProgress;
      ProgressBar watchProgress = ViewBindings.findChildViewById(rootView, id);
      if (watchProgress == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is passed twice, as rootView and as
      // tvCardRoot.
      return new HomeResultGridTvBinding((LinearLayout) rootView, backgroundCard, episodeText,
          imageText, imageView, textIsDub, textIsSub, textRating, tvCardMeta, tvCardRoot,
          watchProgress);
    }
    // Only reached through a break. getResourceName converts the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
