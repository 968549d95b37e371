/*
 * Binds an item_view_pager layout whose only element is its Lottie animation view. bind performs
 * no child lookups. Instead it treats the root itself as the animation, so both fields refer to
 * the same object. inflate builds the view, adds it to a parent only on request, and calls bind.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevo.aiartgenerator.R;

public final class ItemViewPagerBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView animation;

  private ItemViewPagerBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView animation) {
    this.rootView = rootView;
    this.animation = animation;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  /**
   * The animation view is created with no parent, so it gets no container layout params and stays
   * detached.
   */
  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below; a true flag with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    // There are no id lookups here to catch a bad argument, so an explicit null check stands in
    // for them.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as the animation view itself, not searched for a child. A root of any other
    // type throws ClassCastException here.
    LottieAnimationView animation = (LottieAnimationView) rootView;

    return new ItemViewPagerBinding((LottieAnimationView) rootView, animation);
  }
}
