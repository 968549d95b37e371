/*
 * Gives typed access to the generate-image screen layout: an ImageView, a RecyclerView, a
 * ScrollView, two TextViews, and nested bindings for the included ad area and toolbar, all under a
 * root ConstraintLayout. inflate creates the view tree, attaches it to a parent only when asked,
 * and then calls bind. bind resolves the children one by one in field order, creating each nested
 * binding as soon as its view is found. The first absent ID ends the process with a
 * NullPointerException naming it, so a returned instance has every field set.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.aiartgenerator.R;

public final class FragmentGenerateImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final ImageView ivGeneratedImage;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ScrollView scrollGImage;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTextOnArt;

  private FragmentGenerateImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull ImageView ivGeneratedImage,
      @NonNull RecyclerView rvImages, @NonNull ScrollView scrollGImage,
      @NonNull ToolBarBinding toolbar, @NonNull TextView tvSkip, @NonNull TextView tvTextOnArt) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivGeneratedImage = ivGeneratedImage;
    this.rvImages = rvImages;
    this.scrollGImage = scrollGImage;
    this.toolbar = toolbar;
    this.tvSkip = tvSkip;
    this.tvTextOnArt = tvTextOnArt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerateImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach. Attaching happens below with
    // addView, so the same root reaches bind either way; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_generate_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenerateImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_layout;
      // Included layouts are looked up as a plain View and then handed to their own binding class,
      // which knows the inner children.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.iv_generated_image;
      ImageView ivGeneratedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneratedImage == null) {
        break missingId;
      }

      id = R.id.rv_images;
      // findChildViewById is generic, so the result is cast to RecyclerView on assignment. A view
      // with this ID but of another type throws ClassCastException here, not a missing-view error.
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.scrollGImage;
      ScrollView scrollGImage = ViewBindings.findChildViewById(rootView, id);
      if (scrollGImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before tv_skip and tv_text_on_art are checked, so a missing
      // text view is found only after both nested bindings exist.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_text_on_art;
      TextView tvTextOnArt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOnArt == null) {
        break missingId;
      }

      // Binding a root that is not a ConstraintLayout fails at this cast with ClassCastException.
      return new FragmentGenerateImageBinding((ConstraintLayout) rootView, binding_adLayout,
          ivGeneratedImage, rvImages, scrollGImage, binding_toolbar, tvSkip, tvTextOnArt);
    }
    // For example, if tv_skip is absent, id still holds R.id.tv_skip from its assignment, and the
    // message ends with ":id/tv_skip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
