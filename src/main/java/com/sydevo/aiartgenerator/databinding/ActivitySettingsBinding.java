/*
 * Wraps the settings screen layout in an object whose fields point straight at its views, so
 * callers do not repeat ID lookups. A caller either uses inflate, which inflates
 * R.layout.activity_settings and hands the root to bind, or calls bind on a view already inflated
 * from that layout. bind finds each required child by ID in a fixed order and wraps the ad and
 * toolbar subtrees in their own binding objects. It then passes everything to the private
 * constructor, so a returned instance has every field set. getRoot exposes the top
 * ConstraintLayout, for example as an activity's content view.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevo.aiartgenerator.R;

/**
 * Every field is final and assigned once in the constructor, so a binding holds references into
 * one inflated view tree and never looks anything up again.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind has already cast it to ConstraintLayout, which
   * lets getRoot return that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view: the subtree with ID ad_layout is wrapped by
   * NativeFrameLayoutBinding.bind, and its children are reached through that object's fields.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final ConstraintLayout appVersion;

  @NonNull
  public final ConstraintLayout feedback;

  @NonNull
  public final ConstraintLayout imageSettings;

  @NonNull
  public final ConstraintLayout layoutSettings;

  @NonNull
  public final ConstraintLayout layoutSettingsAndModes;

  @NonNull
  public final ConstraintLayout lightAndDarkMode;

  @NonNull
  public final SwitchCompat modeSwitch;

  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final ConstraintLayout privacyPolicy;

  @NonNull
  public final ConstraintLayout rateUs;

  @NonNull
  public final ConstraintLayout savedImages;

  @NonNull
  public final ScrollView scrollSettings;

  @NonNull
  public final ConstraintLayout share;

  /**
   * Also a nested binding, built by passing the view with ID toolbar to ToolBarBinding.bind.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvPremiumDesc;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvSavedImaged;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull LottieAnimationView anim,
      @NonNull ConstraintLayout appVersion, @NonNull ConstraintLayout feedback,
      @NonNull ConstraintLayout imageSettings, @NonNull ConstraintLayout layoutSettings,
      @NonNull ConstraintLayout layoutSettingsAndModes, @NonNull ConstraintLayout lightAndDarkMode,
      @NonNull SwitchCompat modeSwitch, @NonNull ConstraintLayout premiumLayout,
      @NonNull ConstraintLayout privacyPolicy, @NonNull ConstraintLayout rateUs,
      @NonNull ConstraintLayout savedImages, @NonNull ScrollView scrollSettings,
      @NonNull ConstraintLayout share, @NonNull ToolBarBinding toolbar,
      @NonNull TextView tvAppVersion, @NonNull TextView tvFeedback, @NonNull TextView tvMode,
      @NonNull TextView tvPremium, @NonNull TextView tvPremiumDesc,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRateUs,
      @NonNull TextView tvSavedImaged, @NonNull TextView tvSettings, @NonNull TextView tvShare,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.anim = anim;
    this.appVersion = appVersion;
    this.feedback = feedback;
    this.imageSettings = imageSettings;
    this.layoutSettings = layoutSettings;
    this.layoutSettingsAndModes = layoutSettingsAndModes;
    this.lightAndDarkMode = lightAndDarkMode;
    this.modeSwitch = modeSwitch;
    this.premiumLayout = premiumLayout;
    this.privacyPolicy = privacyPolicy;
    this.rateUs = rateUs;
    this.savedImages = savedImages;
    this.scrollSettings = scrollSettings;
    this.share = share;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvFeedback = tvFeedback;
    this.tvMode = tvMode;
    this.tvPremium = tvPremium;
    this.tvPremiumDesc = tvPremiumDesc;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateUs = tvRateUs;
    this.tvSavedImaged = tvSavedImaged;
    this.tvSettings = tvSettings;
    this.tvShare = tvShare;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout instead of the plain View
   * declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the inflated root gets no layout params derived from a
    // parent; this suits setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the call returns the layout's own
    // root rather than the parent, while a non-null parent still lets the inflater build matching
    // layout params for that root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attachment is done explicitly here instead; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw if the inflated layout lacks any required ID.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_settings layout; after all lookups pass it is cast to
   * ConstraintLayout, so a different root type fails with a ClassCastException.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the ID that was not
    // found; the block ends in a return, so the code after it runs only on failure.
    missingId: {
      id = R.id.ad_layout;
      // Searches the descendants of rootView for this ID; a null result means the layout does not
      // contain it.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Only this subtree's view is handed to the nested binding, which resolves the ad layout's
      // own children.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.anim;
      // The lookup is generic and its type comes from the variable it is assigned to, so a view
      // with this ID but a different class fails with a ClassCastException here rather than
      // returning null.
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.app_version;
      ConstraintLayout appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.feedback;
      ConstraintLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.image_settings;
      ConstraintLayout imageSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageSettings == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      ConstraintLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layout_settings_and_modes;
      ConstraintLayout layoutSettingsAndModes = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsAndModes == null) {
        break missingId;
      }

      id = R.id.light_and_dark_mode;
      ConstraintLayout lightAndDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (lightAndDarkMode == null) {
        break missingId;
      }

      id = R.id.mode_switch;
      SwitchCompat modeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (modeSwitch == null) {
        break missingId;
      }

      id = R.id.premium_layout;
      ConstraintLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      ConstraintLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rate_us;
      ConstraintLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.saved_images;
      ConstraintLayout savedImages = ViewBindings.findChildViewById(rootView, id);
      if (savedImages == null) {
        break missingId;
      }

      id = R.id.scrollSettings;
      ScrollView scrollSettings = ViewBindings.findChildViewById(rootView, id);
      if (scrollSettings == null) {
        break missingId;
      }

      id = R.id.share;
      ConstraintLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is only used to build the nested ToolBarBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_premium_desc;
      TextView tvPremiumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumDesc == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rate_us;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tv_saved_imaged;
      TextView tvSavedImaged = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedImaged == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments must stay in the same order as the
      // constructor's parameters, since many share the type ConstraintLayout or TextView and a
      // swap would still compile.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, binding_adLayout, anim,
          appVersion, feedback, imageSettings, layoutSettings, layoutSettingsAndModes,
          lightAndDarkMode, modeSwitch, premiumLayout, privacyPolicy, rateUs, savedImages,
          scrollSettings, share, binding_toolbar, tvAppVersion, tvFeedback, tvMode, tvPremium,
          tvPremiumDesc, tvPrivacyPolicy, tvRateUs, tvSavedImaged, tvSettings, tvShare, tvVersion);
    }
    // For example, if the layout has no mode_switch, the lookups from ad_layout through
    // light_and_dark_mode succeed, id is R.id.mode_switch at the break, and getResourceName gives
    // a name of the form package:id/mode_switch.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message names the first ID missing
    // in the order above, even though no null value was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
