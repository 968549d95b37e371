/*
 * Binds the activity_saved_images layout, whose ConstraintLayout root holds seven parts found by
 * ID. Two of them, ad_layout and toolbar, are whole layouts and are stored as their own binding
 * objects rather than as views. bind finds each one, wraps the nested ones with their binding's
 * bind, and passes everything to the private constructor. If a lookup fails, it throws with the
 * name of the missing ID instead of returning.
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

import com.airbnb.lottie.LottieAnimationView;
import com.sydevo.aiartgenerator.R;

public final class ActivitySavedImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding, not a view: its root and children are reached through its own fields and getRoot.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final ConstraintLayout noHistory;

  @NonNull
  public final RecyclerView rvSavedImages;

  /**
   * Also a nested binding, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNoHistory;

  private ActivitySavedImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull LottieAnimationView anim,
      @NonNull ConstraintLayout noHistory, @NonNull RecyclerView rvSavedImages,
      @NonNull ToolBarBinding toolbar, @NonNull TextView tvDescription,
      @NonNull TextView tvNoHistory) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.anim = anim;
    this.noHistory = noHistory;
    this.rvSavedImages = rvSavedImages;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvNoHistory = tvNoHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_saved_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedImagesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // Found as a plain View because only the nested binding decides which class its root must
      // be.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Built right after its view is found. If this call throws, the lookups that follow are
      // never reached.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.no_history;
      ConstraintLayout noHistory = ViewBindings.findChildViewById(rootView, id);
      if (noHistory == null) {
        break missingId;
      }

      id = R.id.rv_saved_images;
      RecyclerView rvSavedImages = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedImages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The view found under R.id.toolbar is handed to ToolBarBinding.bind, which returns the
      // object stored in the toolbar field.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_no_history;
      TextView tvNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistory == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new ActivitySavedImagesBinding((ConstraintLayout) rootView, binding_adLayout, anim,
          noHistory, rvSavedImages, binding_toolbar, tvDescription, tvNoHistory);
    }
    // id still holds the ID whose lookup broke out, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
