/*
 * Holds typed references into the final-image screen layout: the root ConstraintLayout, an inner
 * ConstraintLayout, two ImageViews, and two nested bindings for the included ad and toolbar
 * sub-layouts. The inflate overloads produce a root view and hand it to bind. bind looks up each
 * ID in field order, wraps the included views in their own binding classes, and then builds the
 * instance. The first ID it cannot find is reported in a NullPointerException, and no partial
 * object is ever returned.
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

public final class FragmentFinalImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds a binding built over the view with ID ad_layout, not that view itself.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView ivGeneratedImage;

  @NonNull
  public final ImageView ivWaterMark;

  @NonNull
  public final ToolBarSaveImageBinding toolbar;

  private FragmentFinalImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull ConstraintLayout imageLayout,
      @NonNull ImageView ivGeneratedImage, @NonNull ImageView ivWaterMark,
      @NonNull ToolBarSaveImageBinding toolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.imageLayout = imageLayout;
    this.ivGeneratedImage = ivGeneratedImage;
    this.ivWaterMark = ivWaterMark;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always receives the inflated root. If
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_final_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_layout;
      // The included view is fetched as a plain View, because only its own binding class maps its
      // inner children.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The ad binding is created right away, before image_layout or any later ID is checked.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_generated_image;
      ImageView ivGeneratedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneratedImage == null) {
        break missingId;
      }

      id = R.id.iv_water_mark;
      ImageView ivWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterMark == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped the same way as the ad area, but with ToolBarSaveImageBinding, not
      // the toolbar type used on the other screens.
      ToolBarSaveImageBinding binding_toolbar = ToolBarSaveImageBinding.bind(toolbar);

      // The cast requires the bound root itself to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new FragmentFinalImageBinding((ConstraintLayout) rootView, binding_adLayout,
          imageLayout, ivGeneratedImage, ivWaterMark, binding_toolbar);
    }
    // For example, if both iv_water_mark and toolbar are missing, the break happens at
    // iv_water_mark, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
