/*
 * Builds the typed view holder for a TV genre card from R.layout.home_genre_card_tv. inflate
 * builds the tree and passes its root to bind. bind finds the background view and the title by id,
 * reuses the root as tvGenreCardRoot, and passes all three to the private constructor. A missing
 * child ends bind with a NullPointerException naming that id.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarex.cloudstream3.R;

public final class HomeGenreCardTvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View tvGenreCardBg;

  /**
   * Always the same FrameLayout as getRoot(), because bind assigns the root itself rather than
   * looking it up.
   */
  @NonNull
  public final FrameLayout tvGenreCardRoot;

  @NonNull
  public final TextView tvGenreCardTitle;

  private HomeGenreCardTvBinding(@NonNull FrameLayout rootView, @NonNull View tvGenreCardBg,
      @NonNull FrameLayout tvGenreCardRoot, @NonNull TextView tvGenreCardTitle) {
    this.rootView = rootView;
    this.tvGenreCardBg = tvGenreCardBg;
    this.tvGenreCardRoot = tvGenreCardRoot;
    this.tvGenreCardTitle = tvGenreCardTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGenreCardTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGenreCardTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the card root. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_genre_card_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGenreCardTvBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's id for the message after
    // the block.
    missingId: {
      id = R.id.tv_genre_card_bg;
      View tvGenreCardBg = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreCardBg == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a FrameLayout throws ClassCastException.
      FrameLayout tvGenreCardRoot = (FrameLayout) rootView;

      id = R.id.tv_genre_card_title;
      TextView tvGenreCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreCardTitle == null) {
        break missingId;
      }

      return new HomeGenreCardTvBinding((FrameLayout) rootView, tvGenreCardBg, tvGenreCardRoot,
          tvGenreCardTitle);
    }
    // Only reached through a break. getResourceName gives the readable id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
