/*
 * Binds an item_view_rate_us row, a ConstraintLayout holding an emoji image and its caption.
 * inflate builds the row, adds it to a parent only when asked, and then calls bind. bind finds
 * iv_emoji and then tv_emoji, and throws as soon as one is missing. Both references are final, so
 * one binding serves the row for as long as the row exists.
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

public final class ItemViewRateUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvEmoji;

  private ItemViewRateUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmoji,
      @NonNull TextView tvEmoji) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies no parent, so the row stays detached and gets no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, not by the inflater. Requesting an attach
    // with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_view_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRateUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemViewRateUsBinding((ConstraintLayout) rootView, ivEmoji, tvEmoji);
    }
    // Only the first absent id is named. A row missing both views reports iv_emoji, because the
    // tv_emoji lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
