/*
 * Binds the player_tv_up_next_card layout: the card root, its dismiss and play buttons, and a
 * title text. inflate creates the tree and passes it to bind, which takes the card from the root
 * itself, finds the remaining three children by id and builds the instance through the private
 * constructor. A missing button or title makes bind throw with that id's resource name. Because
 * the card is the root, the root must be a LinearLayout.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elvarex.cloudstream3.R;

public final class PlayerTvUpNextCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, obtained by casting the root; it has no lookup and so can never
   * be reported missing.
   */
  @NonNull
  public final LinearLayout playerUpNextCard;

  @NonNull
  public final MaterialButton playerUpNextDismissBtn;

  @NonNull
  public final MaterialButton playerUpNextPlayBtn;

  @NonNull
  public final TextView playerUpNextTitle;

  private PlayerTvUpNextCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playerUpNextCard, @NonNull MaterialButton playerUpNextDismissBtn,
      @NonNull MaterialButton playerUpNextPlayBtn, @NonNull TextView playerUpNextTitle) {
    this.rootView = rootView;
    this.playerUpNextCard = playerUpNextCard;
    this.playerUpNextDismissBtn = playerUpNextDismissBtn;
    this.playerUpNextPlayBtn = playerUpNextPlayBtn;
    this.playerUpNextTitle = playerUpNextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerTvUpNextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerTvUpNextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout parameters; when
    // attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.player_tv_up_next_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerTvUpNextCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root of the wrong type fails here with
      // ClassCastException and never reaches the missing-id message.
      LinearLayout playerUpNextCard = (LinearLayout) rootView;

      // Each id is stored before its lookup so that a break leaves the missing view's id for the
      // error; if the dismiss button is absent, the play button and title are not searched.
      id = R.id.player_up_next_dismiss_btn;
      MaterialButton playerUpNextDismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerUpNextDismissBtn == null) {
        break missingId;
      }

      id = R.id.player_up_next_play_btn;
      MaterialButton playerUpNextPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerUpNextPlayBtn == null) {
        break missingId;
      }

      id = R.id.player_up_next_title;
      TextView playerUpNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerUpNextTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null, so every field of the binding is
      // set.
      return new PlayerTvUpNextCardBinding((LinearLayout) rootView, playerUpNextCard,
          playerUpNextDismissBtn, playerUpNextPlayBtn, playerUpNextTitle);
    }
    // Resolves the numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
