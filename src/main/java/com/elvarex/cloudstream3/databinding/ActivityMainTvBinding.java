/*
 * Wraps the activity_main_tv layout so callers get typed references to its root frame and seven
 * descendant views without repeated lookups. Callers either use inflate, which builds the view
 * tree and passes it to bind, or call bind directly on a tree they already hold. bind is the only
 * place where the lookups and the failure check happen. Every field is final and set once in the
 * private constructor, so a binding always points at the tree it was created from.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.elvarex.cloudstream3.R;

public final class ActivityMainTvBinding implements ViewBinding {
  /**
   * Same object as homeRoot; getRoot returns it so the class meets the ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bingrSidebar;

  @NonNull
  public final LinearLayout castMiniControllerHolder;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView focusOutline;

  /**
   * Not a looked-up child: bind fills this with the root view itself, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout homeRoot;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationRailView navRailView;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityMainTvBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bingrSidebar,
      @NonNull LinearLayout castMiniControllerHolder, @NonNull ComposeView composeView,
      @NonNull ImageView focusOutline, @NonNull FrameLayout homeRoot,
      @NonNull FragmentContainerView navHostFragment, @NonNull NavigationRailView navRailView,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.bingrSidebar = bingrSidebar;
    this.castMiniControllerHolder = castMiniControllerHolder;
    this.composeView = composeView;
    this.focusOutline = focusOutline;
    this.homeRoot = homeRoot;
    this.navHostFragment = navHostFragment;
    this.navRailView = navRailView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps it from
    // attaching, so the addView below is the only attach; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_main_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so when a break leaves this block, id holds the
    // first absent view in this order, and ids after it are never checked.
    missingId: {
      id = R.id.bingr_sidebar;
      LinearLayout bingrSidebar = ViewBindings.findChildViewById(rootView, id);
      if (bingrSidebar == null) {
        break missingId;
      }

      id = R.id.cast_mini_controller_holder;
      LinearLayout castMiniControllerHolder = ViewBindings.findChildViewById(rootView, id);
      if (castMiniControllerHolder == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.focus_outline;
      ImageView focusOutline = ViewBindings.findChildViewById(rootView, id);
      if (focusOutline == null) {
        break missingId;
      }

      // No id is stored here because nothing is looked up; if the root is not a FrameLayout, this
      // cast throws ClassCastException rather than the missing-view error.
      FrameLayout homeRoot = (FrameLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_rail_view;
      NavigationRailView navRailView = ViewBindings.findChildViewById(rootView, id);
      if (navRailView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as homeRoot, so both fields point to
      // one view.
      return new ActivityMainTvBinding((FrameLayout) rootView, bingrSidebar,
          castMiniControllerHolder, composeView, focusOutline, homeRoot, navHostFragment,
          navRailView, navView);
    }
    // Turns the failing numeric id into its resource name in package:type/entry form, ending in
    // id/nav_view when navView was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
