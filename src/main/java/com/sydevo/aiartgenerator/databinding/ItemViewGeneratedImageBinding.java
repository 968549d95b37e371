/*
 * Binds an item_view_generated_image row holding an image card and a separate add area made of its
 * own layout, icon and label. inflate builds the row, attaches it only on request, and calls bind.
 * bind looks up five children in a fixed order and throws on the first one that is absent. Every
 * field is final and non-null once construction succeeds, so adapter code can configure any of
 * them directly.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.aiartgenerator.R;

public final class ItemViewGeneratedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * generateMore is a nested ConstraintLayout, not a leaf view, so its own children are reached
   * through it.
   */
  @NonNull
  public final ConstraintLayout generateMore;

  @NonNull
  public final CardView imgCard;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivGeneratedImage;

  @NonNull
  public final TextView tvAdd;

  private ItemViewGeneratedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout generateMore, @NonNull CardView imgCard, @NonNull ImageView ivAdd,
      @NonNull ImageView ivGeneratedImage, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.generateMore = generateMore;
    this.imgCard = imgCard;
    this.ivAdd = ivAdd;
    this.ivGeneratedImage = ivGeneratedImage;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGeneratedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneratedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the conditional addView below does it. A true flag
    // with a null parent fails at that call with a NullPointerException.
    View root = inflater.inflate(R.layout.item_view_generated_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneratedImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.generate_more;
      // findChildViewById is generic, so its result is cast to the declared type. An id placed on
      // a different widget kind throws ClassCastException rather than taking the missing-view
      // path.
      ConstraintLayout generateMore = ViewBindings.findChildViewById(rootView, id);
      if (generateMore == null) {
        break missingId;
      }

      // Lookups run in this order: generate_more, img_card, iv_add, iv_generated_image, tv_add. If
      // both iv_add and tv_add are absent, only iv_add is reported.
      id = R.id.img_card;
      CardView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_generated_image;
      ImageView ivGeneratedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneratedImage == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The private constructor is reached only after all five lookups have succeeded. The root
      // cast requires the layout's top element to be a ConstraintLayout.
      return new ItemViewGeneratedImageBinding((ConstraintLayout) rootView, generateMore, imgCard,
          ivAdd, ivGeneratedImage, tvAdd);
    }
    // id still holds the step that broke out. For example, a row lacking iv_generated_image yields
    // a message ending in id/iv_generated_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
