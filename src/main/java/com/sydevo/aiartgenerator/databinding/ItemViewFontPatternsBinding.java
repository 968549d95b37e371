/*
 * Binds an item_view_font_patterns row whose root is a CardView holding a pattern image and a
 * selection image. inflate creates the card, attaches it only on request, and then runs bind. bind
 * looks up iv_color before iv_selected and fails with the name of the first id it cannot find. The
 * fields are final and set once through the private constructor, which runs only after both
 * lookups have succeeded.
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

public final class ItemViewFontPatternsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivSelected;

  private ItemViewFontPatternsBinding(@NonNull CardView rootView, @NonNull ImageView ivColor,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFontPatternsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the card detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFontPatternsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the card, so the conditional addView below is the only place it
    // joins the parent. A null parent with attachToParent true throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.item_view_font_patterns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFontPatternsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_color;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout with a different top element fails here with
      // ClassCastException.
      return new ItemViewFontPatternsBinding((CardView) rootView, ivColor, ivSelected);
    }
    // Only the first missing id is reported, because each failed lookup breaks out before the next
    // one runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
