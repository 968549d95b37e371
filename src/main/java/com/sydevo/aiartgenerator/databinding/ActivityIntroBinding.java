/*
 * Gives typed access to the intro screen's views. inflate builds the layout and hands its root to
 * bind, which looks up each required child by ID, wraps the included ad slot in
 * NativeFrameLayoutBinding and passes everything to the private constructor. A missing view stops
 * bind with a NullPointerException naming the first absent ID, so a binding that gets created has
 * every field set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sydevo.aiartgenerator.R;

/**
 * Binding for R.layout.activity_intro. The root is a ConstraintLayout because IntroActivity
 * clones and reapplies its constraints when no ad is shown.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is its own binding over the included layout, so the ad slot's inner views are reached
   * through it, e.g. adLayout.nativeAdFrame.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvDone, @NonNull TextView tvNext,
      @NonNull TextView tvSkip, @NonNull TextView tvTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.tabLayout = tabLayout;
    this.tvDescription = tvDescription;
    this.tvDone = tvDone;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes against
    // and drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit it, and attaching is done separately
    // below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // The included ad layout is found as a plain View and wrapped in its own binding.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Binding the include here means a fault inside it, such as a missing nativeAdFrame, throws
      // with the inner ID before the remaining outer views are checked.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.tab_layout;
      // findChildViewById searches only below rootView, never the root itself. The view's type is
      // inferred from the variable, so a view of another class under this ID fails with
      // ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails on this cast.
      return new ActivityIntroBinding((ConstraintLayout) rootView, binding_adLayout, tabLayout,
          tvDescription, tvDone, tvNext, tvSkip, tvTitle, viewpager);
    }
    // id still holds the last ID tried. With both tab_layout and tv_title absent, the message
    // names tab_layout, e.g. "Missing required view with ID: …:id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
