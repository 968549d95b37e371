/*
 * Binds the generating-image dialog layout to a nested NativeFrameLayoutBinding, a Lottie
 * animation view and a title TextView. bind finds the ad_layout view and wraps it with
 * NativeFrameLayoutBinding.bind, then looks up the remaining ids. It throws, naming the missing
 * id, if any of the three is absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.sydevo.aiartgenerator.R;

public final class DialogGeneratingImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a whole binding for the included layout rather than a raw View, so its own views are
   * reached through this field.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final TextView tvTitle;

  private DialogGeneratingImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull LottieAnimationView anim,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.anim = anim;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneratingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneratingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the inflated root; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_generating_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneratingImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // Looked up as a plain View because the nested binding, not this class, knows the included
      // layout's types.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Runs before anim and tv_title are looked up, so any failure thrown inside the nested bind
      // comes first and is not reported by the message below.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new DialogGeneratingImageBinding((ConstraintLayout) rootView, binding_adLayout, anim,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
