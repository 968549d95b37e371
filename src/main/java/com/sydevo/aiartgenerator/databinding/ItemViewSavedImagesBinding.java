/*
 * Wraps an item_view_saved_images card so callers hold its single image view directly. inflate
 * builds the CardView, optionally adds it to a parent, and runs bind. bind finds iv_saved or
 * throws with that id's full resource name.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.aiartgenerator.R;

public final class ItemViewSavedImagesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSaved;

  private ItemViewSavedImagesBinding(@NonNull CardView rootView, @NonNull ImageView ivSaved) {
    this.rootView = rootView;
    this.ivSaved = ivSaved;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSavedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSavedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the explicit addView below as the only attach step. A null parent with
    // attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_view_saved_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSavedImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_saved;
      ImageView ivSaved = ViewBindings.findChildViewById(rootView, id);
      if (ivSaved == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException.
      return new ItemViewSavedImagesBinding((CardView) rootView, ivSaved);
    }
    // This line is reached only when iv_saved was not found, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
