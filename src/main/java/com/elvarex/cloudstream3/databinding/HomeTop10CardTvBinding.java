/*
 * Wraps an inflated home_top10_card_tv layout in an object whose final fields hold the card's
 * image, text, rating, rank and progress views, so callers need no further id lookups. Both
 * inflate overloads lead into bind, which finds each required child by id and hands them to the
 * private constructor, the only way to build an instance. If any required id is absent from the
 * view tree, bind throws an exception naming that id rather than return a binding with null
 * fields. The root must be a LinearLayout, because bind casts it directly.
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

public final class HomeTop10CardTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView backgroundCard;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textIsDub;

  @NonNull
  public final TextView textIsSub;

  @NonNull
  public final TextView textRating;

  @NonNull
  public final TextView tvCardMeta;

  /**
   * Holds the same view object as the root: bind casts the root instead of searching for it, so
   * this field can never be the one reported missing.
   */
  @NonNull
  public final LinearLayout tvCardRoot;

  @NonNull
  public final TextView tvRankNumber;

  @NonNull
  public final ProgressBar watchProgress;

  /**
   * Private, so every instance comes from bind after each view has been checked non-null.
   */
  private HomeTop10CardTvBinding(@NonNull LinearLayout rootView, @NonNull CardView backgroundCard,
      @NonNull TextView imageText, @NonNull ImageView imageView, @NonNull TextView textIsDub,
      @NonNull TextView textIsSub, @NonNull TextView textRating, @NonNull TextView tvCardMeta,
      @NonNull LinearLayout tvCardRoot, @NonNull TextView tvRankNumber,
      @NonNull ProgressBar watchProgress) {
    this.rootView = rootView;
    this.backgroundCard = backgroundCard;
    this.imageText = imageText;
    this.imageView = imageView;
    this.textIsDub = textIsDub;
    this.textIsSub = textIsSub;
    this.textRating = textRating;
    this.tvCardMeta = tvCardMeta;
    this.tvCardRoot = tvCardRoot;
    this.tvRankNumber = tvRankNumber;
    this.watchProgress = watchProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTop10CardTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTop10CardTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters while leaving
    // attachment to the explicit addView below; passing attachToParent as true with a null parent
    // reaches addView on null and throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_top10_card_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTop10CardTvBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves the first
    // missing view's id in id; for example, if text_rating is absent the search stops there and
    // tv_rank_number and watchProgress are never looked up.
    missingId: {
      id = R.id.background_card;
      CardView backgroundCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCard == null) {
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

      LinearLayout tvCardRoot = (LinearLayout) rootView;

      id = R.id.tv_rank_number;
      TextView tvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber == null) {
        break missingId;
      }

      id = R.id.watchProgress;
      ProgressBar watchProgress = ViewBindings.findChildViewById(rootView, id);
      if (watchProgress == null) {
        break missingId;
      }

      return new HomeTop10CardTvBinding((LinearLayout) rootView, backgroundCard, imageText,
          imageView, textIsDub, textIsSub, textRating, tvCardMeta, tvCardRoot, tvRankNumber,
          watchProgress);
    }
    // getResourceName turns the numeric id into its full resource name, so the error message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
