/*
 * Binds an item_view_colors row, which is a ConstraintLayout holding a colour image and a
 * selection image. inflate creates the row, optionally adds it to a parent, and hands it to bind.
 * bind finds iv_color and then iv_selected and throws on the first one it cannot find. Both
 * references are final and set once, so callers reuse the same binding for the row's lifetime.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.aiartgenerator.R;

public final class ItemViewColorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivSelected;

  private ItemViewColorsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivColor,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewColorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is built with no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the addView below performs the attach instead.
    // Requesting an attach with a null parent ends in a NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_view_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewColorsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_color;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemViewColorsBinding((ConstraintLayout) rootView, ivColor, ivSelected);
    }
    // The id kept from the failed step is turned into its full resource name. When iv_color is
    // found but iv_selected is not, the exception names iv_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
