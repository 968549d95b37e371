/*
 * Binds the ad-slot layout: bind finds the native ad frame and two shimmer placeholders under the
 * given root, and the private constructor keeps them with it. ActivityIntroBinding reaches this
 * class through bind on its included ad_layout view rather than through inflate, so the same class
 * serves a slot inflated alone and one nested in another screen.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sydevo.aiartgenerator.R;

/**
 * Binding for R.layout.native_frame_layout, the ad slot included as ad_layout. A loaded native
 * ad goes into nativeAdFrame; the shimmer containers are shown while it loads.
 */
public final class NativeFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout nativeAdFrame;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerSmall;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerSplash;

  private NativeFrameLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout nativeAdFrame, @NonNull ShimmerFrameLayout shimmerContainerSmall,
      @NonNull ShimmerFrameLayout shimmerContainerSplash) {
    this.rootView = rootView;
    this.nativeAdFrame = nativeAdFrame;
    this.shimmerContainerSmall = shimmerContainerSmall;
    this.shimmerContainerSplash = shimmerContainerSplash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added by hand only when asked; bind runs on the
    // same root in both cases.
    View root = inflater.inflate(R.layout.native_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeFrameLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    missingId: {
      // Lookups run nativeAdFrame, then the small shimmer, then the splash shimmer. The first
      // absent one is the ID named in the exception.
      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.shimmer_container_small;
      // The type is inferred from the variable, so a plain FrameLayout under this ID fails with
      // ClassCastException rather than the missing-view error.
      ShimmerFrameLayout shimmerContainerSmall = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerSmall == null) {
        break missingId;
      }

      id = R.id.shimmer_container_splash;
      ShimmerFrameLayout shimmerContainerSplash = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerSplash == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other type fails on this cast.
      return new NativeFrameLayoutBinding((FrameLayout) rootView, nativeAdFrame,
          shimmerContainerSmall, shimmerContainerSplash);
    }
    // getResourceName returns the package:type/entry form, so a missing splash container reads
    // "Missing required view with ID: …:id/shimmer_container_splash".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
