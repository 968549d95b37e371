/*
 * Gives typed access to the clear icon and the two text views of an item_view_prompt_history row.
 * inflate creates the ConstraintLayout row, optionally attaches it, and hands it to bind. bind
 * resolves iv_clear, tv_add and tv_prompt in that order and throws on the first one it cannot
 * find. The instance is built through the private constructor only after all three are found, so
 * callers never see a null field.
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

public final class ItemViewPromptHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvPrompt;

  private ItemViewPromptHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClear, @NonNull TextView tvAdd, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.tvAdd = tvAdd;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPromptHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPromptHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the conditional addView below is the only attach
    // step. A null parent with attachToParent true throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_view_prompt_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPromptHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_clear;
      // The generic lookup casts its result to ImageView, so an iv_clear placed on a different
      // widget kind throws ClassCastException rather than reporting a missing view.
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemViewPromptHistoryBinding((ConstraintLayout) rootView, ivClear, tvAdd, tvPrompt);
    }
    // The failing id is still in id. If iv_clear and tv_add exist but tv_prompt does not, the
    // message ends in id/tv_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
