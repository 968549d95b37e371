/*
 * Gives typed access to the image and caption of an item_view_aspect_ratio row. inflate builds the
 * row, adds it to the parent only on request, and then delegates to bind. bind resolves iv_ratio
 * first and tv_ratio second, and throws as soon as one of them is absent. Instances come only from
 * these static factories, so a caller always receives a binding whose two views were both found.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.aiartgenerator.R;

public final class ItemViewAspectRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final TextView tvRatio;

  private ItemViewAspectRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRatio, @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.ivRatio = ivRatio;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root is left detached and gets no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, because the add is done by
    // hand on the next lines. A null parent combined with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_view_aspect_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAspectRatioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_ratio;
      ImageView ivRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails here with a ClassCastException.
      return new ItemViewAspectRatioBinding((ConstraintLayout) rootView, ivRatio, tvRatio);
    }
    // getResourceName returns a package:type/entry string, so a missing caption produces a message
    // that ends in id/tv_ratio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
