/*
 * Binds the art-style bottom sheet layout to typed references for its RecyclerView and title
 * TextView. inflate builds the view and then calls bind; bind finds both ids under the root and
 * throws if either is missing, naming that id.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.aiartgenerator.R;

/**
 * The single instance field set aside from the two public views is the root, returned by getRoot.
 */
public final class BottomSheetArtStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvArtStyle;

  @NonNull
  public final TextView tvSelectArtStyle;

  private BottomSheetArtStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvArtStyle, @NonNull TextView tvSelectArtStyle) {
    this.rootView = rootView;
    this.rvArtStyle = rvArtStyle;
    this.tvSelectArtStyle = tvSelectArtStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetArtStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetArtStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root, which bind
    // needs. Attaching is done by hand only when attachToParent is true, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_art_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetArtStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // rv_art_style is checked before tv_select_art_style, so when both are absent the exception
      // names rv_art_style.
      id = R.id.rv_art_style;
      RecyclerView rvArtStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvArtStyle == null) {
        break missingId;
      }

      id = R.id.tv_select_art_style;
      TextView tvSelectArtStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArtStyle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new BottomSheetArtStyleBinding((ConstraintLayout) rootView, rvArtStyle,
          tvSelectArtStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
