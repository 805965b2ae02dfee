/*
 * Binds an inflated homepage_parent layout, exposing its more-info text, child RecyclerView and
 * view-all text as final fields resolved once. inflate creates the view tree and delegates to
 * bind, which checks the three required children in order and passes them to the private
 * constructor. A missing child makes bind throw a NullPointerException carrying the resource name
 * of the first absent id.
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

public final class HomepageParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeChildMoreInfo;

  @NonNull
  public final RecyclerView homeChildRecyclerview;

  @NonNull
  public final TextView homeChildViewAll;

  private HomepageParentBinding(@NonNull LinearLayout rootView, @NonNull TextView homeChildMoreInfo,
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
  public static HomepageParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with the parent's layout parameters but left unattached; it is added to
    // parent only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.homepage_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageParentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that leaving this block through break points id at the
    // view that was not found; the message below relies on that.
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

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a tree whose
      // top view is some other type.
      return new HomepageParentBinding((LinearLayout) rootView, homeChildMoreInfo,
          homeChildRecyclerview, homeChildViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
