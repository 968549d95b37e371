/*
 * Wraps the splash screen layout in an object with one final field per required view. inflate
 * builds the view tree from R.layout.activity_splash and passes its root to bind. bind checks each
 * ID in turn, stops at the first one missing and reports its resource name, and otherwise hands
 * every view to the private constructor. getRoot returns the top ConstraintLayout.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevo.aiartgenerator.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot, already cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkBoxAndText;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvArtGenerator;

  @NonNull
  public final TextView tvGetStarted;

  @NonNull
  public final TextView tvMayContainAds;

  @NonNull
  public final TextView tvStarted;

  @NonNull
  public final TextView tvTermsOfAgreement;

  @NonNull
  public final TextView tvThink;

  @NonNull
  public final LottieAnimationView viewSplash;

  /**
   * Private, so instances come only from bind after all lookups have succeeded.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout checkBoxAndText, @NonNull Guideline guideline2,
      @NonNull ImageView ivAppIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView tvArtGenerator, @NonNull TextView tvGetStarted,
      @NonNull TextView tvMayContainAds, @NonNull TextView tvStarted,
      @NonNull TextView tvTermsOfAgreement, @NonNull TextView tvThink,
      @NonNull LottieAnimationView viewSplash) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxAndText = checkBoxAndText;
    this.guideline2 = guideline2;
    this.ivAppIcon = ivAppIcon;
    this.progressBar = progressBar;
    this.tvArtGenerator = tvArtGenerator;
    this.tvGetStarted = tvGetStarted;
    this.tvMayContainAds = tvMayContainAds;
    this.tvStarted = tvStarted;
    this.tvTermsOfAgreement = tvTermsOfAgreement;
    this.tvThink = tvThink;
    this.viewSplash = viewSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, as used for an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root is returned; a given parent is
    // used only for layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from activity_splash; the final cast fails for
   * any other root type.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; success
    // leaves the block through the return.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_and_text;
      LinearLayout checkBoxAndText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAndText == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The Guideline is required like the other views, so a layout without guideline2 fails here
      // too.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_art_generator;
      TextView tvArtGenerator = ViewBindings.findChildViewById(rootView, id);
      if (tvArtGenerator == null) {
        break missingId;
      }

      id = R.id.tv_get_started;
      TextView tvGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvGetStarted == null) {
        break missingId;
      }

      // Unlike most IDs here this one is camelCase, so an error for it would show the name
      // tvMayContainAds.
      id = R.id.tvMayContainAds;
      TextView tvMayContainAds = ViewBindings.findChildViewById(rootView, id);
      if (tvMayContainAds == null) {
        break missingId;
      }

      id = R.id.tv_started;
      TextView tvStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvStarted == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_agreement;
      TextView tvTermsOfAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfAgreement == null) {
        break missingId;
      }

      id = R.id.tv_think;
      TextView tvThink = ViewBindings.findChildViewById(rootView, id);
      if (tvThink == null) {
        break missingId;
      }

      id = R.id.view_splash;
      LottieAnimationView viewSplash = ViewBindings.findChildViewById(rootView, id);
      if (viewSplash == null) {
        break missingId;
      }

      // Runs only once all twelve children were found; argument order must match the constructor,
      // where several TextView parameters sit side by side and a swap would still compile.
      return new ActivitySplashBinding((ConstraintLayout) rootView, checkBox, checkBoxAndText,
          guideline2, ivAppIcon, progressBar, tvArtGenerator, tvGetStarted, tvMayContainAds,
          tvStarted, tvTermsOfAgreement, tvThink, viewSplash);
    }
    // For example, if check_box is present but check_box_and_text is not, id is
    // R.id.check_box_and_text here and the message ends with its package:id/check_box_and_text
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
