/*
 * Gives the image format settings screen its views as fields, each found once by id. inflate
 * builds the view tree from the layout and passes it to bind. bind finds every required child in a
 * fixed order, wraps the two included layouts in their own bindings, and throws if any is missing;
 * only then is the binding built.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.aiartgenerator.R;

/**
 * Binding for R.layout.activity_image_settings: one row per image format, each row holding its
 * radio button. adLayout and toolbar are included layouts held as their own bindings.
 */
public final class ActivityImageSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The views of the included ad layout are reached through this binding.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ConstraintLayout layoutJpg;

  @NonNull
  public final ConstraintLayout layoutPng;

  @NonNull
  public final ConstraintLayout layoutWebp;

  /**
   * findChildViewById searches the whole tree below the root, so the radio buttons are found even
   * though they sit inside their rows.
   */
  @NonNull
  public final RadioButton radioJpg;

  @NonNull
  public final RadioButton radioPng;

  @NonNull
  public final RadioButton radioWebp;

  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Private, so bind is the only way to build one, and every field gets a view bind has already
   * found.
   */
  private ActivityImageSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull ImageView ivPremium,
      @NonNull ConstraintLayout layoutJpg, @NonNull ConstraintLayout layoutPng,
      @NonNull ConstraintLayout layoutWebp, @NonNull RadioButton radioJpg,
      @NonNull RadioButton radioPng, @NonNull RadioButton radioWebp,
      @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivPremium = ivPremium;
    this.layoutJpg = layoutJpg;
    this.layoutPng = layoutPng;
    this.layoutWebp = layoutWebp;
    this.radioJpg = radioJpg;
    this.radioPng = radioPng;
    this.radioWebp = radioWebp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and its layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so bind receives the layout's
    // own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    // The block is left normally only through the return; a break leaves id holding the missing
    // view's id.
    missingId: {
      // The lookups run in this order, so when several views are missing only the first is
      // reported: if layout_png and radio_webp are both missing, the message names layout_png.
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.layout_jpg;
      ConstraintLayout layoutJpg = ViewBindings.findChildViewById(rootView, id);
      if (layoutJpg == null) {
        break missingId;
      }

      id = R.id.layout_png;
      ConstraintLayout layoutPng = ViewBindings.findChildViewById(rootView, id);
      if (layoutPng == null) {
        break missingId;
      }

      id = R.id.layout_webp;
      ConstraintLayout layoutWebp = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebp == null) {
        break missingId;
      }

      id = R.id.radio_jpg;
      RadioButton radioJpg = ViewBindings.findChildViewById(rootView, id);
      if (radioJpg == null) {
        break missingId;
      }

      id = R.id.radio_png;
      RadioButton radioPng = ViewBindings.findChildViewById(rootView, id);
      if (radioPng == null) {
        break missingId;
      }

      id = R.id.radio_webp;
      RadioButton radioWebp = ViewBindings.findChildViewById(rootView, id);
      if (radioWebp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout, so the layout's root must be one.
      return new ActivityImageSettingsBinding((ConstraintLayout) rootView, binding_adLayout,
          ivPremium, layoutJpg, layoutPng, layoutWebp, radioJpg, radioPng, radioWebp,
          binding_toolbar);
    }
    // The id left by the break is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
