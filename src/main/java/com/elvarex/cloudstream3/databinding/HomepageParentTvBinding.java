/*
 * Binds an inflated homepage_parent_tv layout, holding the same three children as the phone
 * homepage row: a more-info text, a child RecyclerView and a view-all text. Both inflate overloads
 * hand the new tree to bind, which resolves each child by id and builds the instance through the
 * private constructor. Any absent child stops bind with an exception that names its resource id.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarex.cloudstream3.R;

public final class HomepageParentTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeChildMoreInfo;

  @NonNull
  public final RecyclerView homeChildRecyclerview;

  @NonNull
  public final TextView homeChildViewAll;

  private HomepageParentTvBinding(@NonNull LinearLayout rootView, @NonNull TextView homeChildMoreInfo,
      @NonNull RecyclerView homeChildRecyclerview, @NonNull TextView homeChildViewAll) {
    this.rootView = rootView;
    this.homeChildMoreInfo = homeChildMoreInfo;
    this.homeChildRecyclerview = homeChildRecyclerview;
    this.homeChildViewAll = homeChildViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageParentTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageParentTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attachment happens only through the explicit
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.homepage_parent_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageParentTvBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit: the first null lookup breaks out with id
    // still holding that view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.home_child_more_info;
      TextView homeChildMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeChildMoreInfo == null) {
        break missingId;
      }

      id = R.id.home_child_recyclerview;
      RecyclerView homeChildRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeChildRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_child_view_all;
      TextView homeChildViewAll = ViewBindings.findChildViewById(rootView, id);
      if (homeChildViewAll == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so no field of the returned binding is
      // null; the root must be a LinearLayout or the cast throws.
      return new HomepageParentTvBinding((LinearLayout) rootView, homeChildMoreInfo,
          homeChildRecyclerview, homeChildViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
