/*
 * Gives the image preview screen its views as fields, each found once by id. inflate builds the
 * view tree from the layout and passes it to bind. bind finds every required child, wraps the two
 * included layouts in their own bindings, and throws if any view is missing; only then is the
 * binding built.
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
 * Binding for R.layout.activity_image_preview. adLayout and toolbar are included layouts held
 * as their own bindings.
 */
public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The views of the included ad layout are reached through this binding, not through this class.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so bind is the only way to build one, and every field gets a view bind has already
   * found.
   */
  private ActivityImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull ImageView ivPreview,
      @NonNull ToolBarBinding toolbar, @NonNull TextView tvDelete, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivPreview = ivPreview;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and its layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so bind receives the layout's
    // own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    // The block is left normally only through the return; a break leaves id holding the missing
    // view's id.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root must be one.
      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, binding_adLayout,
          ivPreview, binding_toolbar, tvDelete, tvShare);
    }
    // A missing tv_delete, for example, leaves id at R.id.tv_delete, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
