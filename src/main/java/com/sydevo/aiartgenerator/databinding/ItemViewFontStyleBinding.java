/*
 * Wraps an item_view_font_style row, a ConstraintLayout with a single text view, so callers reach
 * that text without a lookup. inflate builds the row, optionally adds it to a parent, and calls
 * bind. bind finds tv_lines or throws an exception that names the missing id. The single lookup
 * means the labelled block has one exit to the error path.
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

public final class ItemViewFontStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLines;

  private ItemViewFontStyleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLines) {
    this.rootView = rootView;
    this.tvLines = tvLines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFontStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFontStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below rather than to the inflater. Passing true
    // with a null parent throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_view_font_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFontStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_lines;
      TextView tvLines = ViewBindings.findChildViewById(rootView, id);
      if (tvLines == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemViewFontStyleBinding((ConstraintLayout) rootView, tvLines);
    }
    // This line runs only when tv_lines was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
