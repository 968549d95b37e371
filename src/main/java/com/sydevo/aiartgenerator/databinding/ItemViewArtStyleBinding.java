/*
 * Holds direct references to the image, marker view and label inside an item_view_art_style row so
 * that callers can fill them without searching the view tree again. Both inflate overloads build
 * the layout and pass its root to bind, which can also be called on its own for a view inflated
 * elsewhere. bind looks up the three children in a fixed order and stops at the first one that is
 * absent. The constructor is private and runs only after every lookup has succeeded, so each
 * instance holds non-null views.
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

public final class ItemViewArtStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArt;

  /**
   * This field is typed as a plain View, not an ImageView, so only View methods are reachable
   * through it.
   */
  @NonNull
  public final View ivPro;

  @NonNull
  public final TextView tvArt;

  private ItemViewArtStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArt,
      @NonNull View ivPro, @NonNull TextView tvArt) {
    this.rootView = rootView;
    this.ivArt = ivArt;
    this.ivPro = ivPro;
    this.tvArt = tvArt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewArtStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and attaching is
    // impossible.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewArtStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the optional add below is the only attach
    // step. A non-null parent still lets the inflater build matching layout params for the root.
    // Passing attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_view_art_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewArtStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_art;
      ImageView ivArt = ViewBindings.findChildViewById(rootView, id);
      if (ivArt == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      View ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.tv_art;
      TextView tvArt = ViewBindings.findChildViewById(rootView, id);
      if (tvArt == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemViewArtStyleBinding((ConstraintLayout) rootView, ivArt, ivPro, tvArt);
    }
    // This line is reached only through a break, and id still holds the lookup that failed. For
    // example, if iv_art exists but iv_pro does not, the message names iv_pro and tv_art is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
