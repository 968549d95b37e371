/*
 * Gives typed access to the two text views of an item_view_text_categories row. inflate builds the
 * ConstraintLayout row, adds it to a parent only on request, and delegates to bind. bind looks up
 * tv_add and then tv_prompt, and throws on the first one it cannot find. The constructor is
 * private, so instances exist only once both views have been resolved.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.aiartgenerator.R;

public final class ItemViewTextCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvPrompt;

  private ItemViewTextCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAdd, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTextCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is detached and gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTextCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row; the addView below does. attachToParent true with a null
    // parent throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_view_text_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTextCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      // A layout whose root is not a ConstraintLayout fails at this cast with ClassCastException.
      return new ItemViewTextCategoriesBinding((ConstraintLayout) rootView, tvAdd, tvPrompt);
    }
    // Lookup order decides the report: with tv_add present and tv_prompt absent, the message ends
    // in id/tv_prompt, while a missing tv_add is reported before tv_prompt is ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
