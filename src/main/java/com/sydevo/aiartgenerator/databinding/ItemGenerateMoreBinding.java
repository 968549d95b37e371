/*
 * Binds the item_generate_more layout: inflate creates it, and bind wraps the root, requires
 * descendants at iv_add and tv_add, and otherwise throws NullPointerException naming the first
 * missing id.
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

public final class ItemGenerateMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout generateMore;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvAdd;

  private ItemGenerateMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout generateMore, @NonNull ImageView ivAdd, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.generateMore = generateMore;
    this.ivAdd = ivAdd;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenerateMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenerateMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_generate_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenerateMoreBinding bind(@NonNull View rootView) {
    // The root itself is exposed as generateMore, taken by cast rather than lookup because
    // findChildViewById searches only beneath rootView; a root that is not a ConstraintLayout
    // fails here, before any id is checked.
    ConstraintLayout generateMore = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Passes the same root twice, so generateMore and getRoot return the same view.
      return new ItemGenerateMoreBinding((ConstraintLayout) rootView, generateMore, ivAdd, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_add gives a message ending in "id/tv_add".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
