/*
 * Binds the save-options bottom sheet layout to two ImageViews and three TextViews. inflate builds
 * the view and hands its root to bind, which checks all five ids in turn and throws on the first
 * missing one. Only the views are bound; their images, visibility and click handling are left to
 * the caller.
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

/**
 * getRoot returns the ConstraintLayout root, and the five public fields are final references fixed
 * at construction.
 */
public final class BottomSheetSaveOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivNoPro and ivPro are separate ImageViews, both always bound, so showing one and hiding the
   * other is up to the caller.
   */
  @NonNull
  public final ImageView ivNoPro;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final TextView tvSaveImage;

  /**
   * Bound separately from tvSaveWithoutWaterMark, so each option can get its own listener.
   */
  @NonNull
  public final TextView tvSaveWithWaterMark;

  @NonNull
  public final TextView tvSaveWithoutWaterMark;

  private BottomSheetSaveOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoPro, @NonNull ImageView ivPro, @NonNull TextView tvSaveImage,
      @NonNull TextView tvSaveWithWaterMark, @NonNull TextView tvSaveWithoutWaterMark) {
    this.rootView = rootView;
    this.ivNoPro = ivNoPro;
    this.ivPro = ivPro;
    this.tvSaveImage = tvSaveImage;
    this.tvSaveWithWaterMark = tvSaveWithWaterMark;
    this.tvSaveWithoutWaterMark = tvSaveWithoutWaterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSaveOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSaveOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so it returns the inflated root; if attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_save_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSaveOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked as iv_no_pro, iv_pro, tv_save_image, tv_save_with_water_mark, then
      // tv_save_without_water_mark, and the first missing one is reported.
      id = R.id.iv_no_pro;
      ImageView ivNoPro = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPro == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.tv_save_image;
      TextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      id = R.id.tv_save_with_water_mark;
      TextView tvSaveWithWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWithWaterMark == null) {
        break missingId;
      }

      id = R.id.tv_save_without_water_mark;
      TextView tvSaveWithoutWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWithoutWaterMark == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new BottomSheetSaveOptionsBinding((ConstraintLayout) rootView, ivNoPro, ivPro,
          tvSaveImage, tvSaveWithWaterMark, tvSaveWithoutWaterMark);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
