/*
 * Binds the dialog_tv_accent_picker layout, exposing its LinearLayout root, a LinearLayout that
 * holds accent swatches, and a Material switch. inflate builds the tree and passes it to bind,
 * which needs both descendants and throws a NullPointerException naming whichever one is missing
 * first.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.elvarex.cloudstream3.R;

public final class DialogTvAccentPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tvAccentSwatchContainer;

  @NonNull
  public final SwitchMaterial tvOledBlackSwitch;

  private DialogTvAccentPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvAccentSwatchContainer, @NonNull SwitchMaterial tvOledBlackSwitch) {
    this.rootView = rootView;
    this.tvAccentSwatchContainer = tvAccentSwatchContainer;
    this.tvOledBlackSwitch = tvOledBlackSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTvAccentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTvAccentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching so the addView below is the only attach; parent then has to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_tv_accent_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTvAccentPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The swatch container is looked up first, so if both views are missing only
    // tv_accent_swatch_container is reported.
    missingId: {
      id = R.id.tv_accent_swatch_container;
      LinearLayout tvAccentSwatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvAccentSwatchContainer == null) {
        break missingId;
      }

      id = R.id.tv_oled_black_switch;
      SwitchMaterial tvOledBlackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvOledBlackSwitch == null) {
        break missingId;
      }

      // The root is cast without an id check; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogTvAccentPickerBinding((LinearLayout) rootView, tvAccentSwatchContainer,
          tvOledBlackSwitch);
    }
    // The id left from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
