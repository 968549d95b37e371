/*
 * Holds typed references to the views of the fragment_home layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root straight to bind. bind looks up
 * every required id in a fixed order, and the private constructor stores the results in public
 * final fields alongside the root. If any id is absent, bind throws a NullPointerException naming
 * that id, so no binding object exists with a missing view.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevo.aiartgenerator.R;

/**
 * Immutable once built: every field is final and set only by the constructor, which only bind
 * calls, so each reference stays valid for as long as the inflated view tree is kept.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final LottieAnimationView animMic;

  @NonNull
  public final ConstraintLayout btnGenerate;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final EditText etPromptMessage;

  @NonNull
  public final LottieAnimationView filterProgress;

  @NonNull
  public final ImageView icConsentForm;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LottieAnimationView ivPro;

  @NonNull
  public final ImageView ivSelectedArtStyle;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivWatchAd;

  @NonNull
  public final ConstraintLayout layoutPrompt;

  @NonNull
  public final RelativeLayout relativeSettings;

  @NonNull
  public final RelativeLayout relativeStyle;

  @NonNull
  public final RecyclerView rvAspectRatio;

  @NonNull
  public final ScrollView scrollHome;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final TextView tvAdvanceSettings;

  @NonNull
  public final TextView tvArtGenerator;

  @NonNull
  public final TextView tvAspectRatio;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvSelectStyle;

  @NonNull
  public final TextView tvSelectedArtStyle;

  @NonNull
  public final TextView tvThink;

  @NonNull
  public final TextView tvTries;

  @NonNull
  public final TextView tvWatchAd;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null; the parameter order must match the argument order in the call at the end of bind.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull LottieAnimationView animMic,
      @NonNull ConstraintLayout btnGenerate, @NonNull ImageView dropdown,
      @NonNull EditText etPromptMessage, @NonNull LottieAnimationView filterProgress,
      @NonNull ImageView icConsentForm, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivDropDown, @NonNull ImageView ivHistory,
      @NonNull LottieAnimationView ivPro, @NonNull ImageView ivSelectedArtStyle,
      @NonNull ImageView ivSettings, @NonNull ImageView ivVoice, @NonNull ImageView ivWatchAd,
      @NonNull ConstraintLayout layoutPrompt, @NonNull RelativeLayout relativeSettings,
      @NonNull RelativeLayout relativeStyle, @NonNull RecyclerView rvAspectRatio,
      @NonNull ScrollView scrollHome, @NonNull ImageView settings,
      @NonNull TextView tvAdvanceSettings, @NonNull TextView tvArtGenerator,
      @NonNull TextView tvAspectRatio, @NonNull TextView tvChoose, @NonNull TextView tvGenerate,
      @NonNull TextView tvPrompt, @NonNull TextView tvSelectStyle,
      @NonNull TextView tvSelectedArtStyle, @NonNull TextView tvThink, @NonNull TextView tvTries,
      @NonNull TextView tvWatchAd) {
    // Straight field assignment with no checks, relying on bind for the non-null guarantee the
    // annotations promise.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.animMic = animMic;
    this.btnGenerate = btnGenerate;
    this.dropdown = dropdown;
    this.etPromptMessage = etPromptMessage;
    this.filterProgress = filterProgress;
    this.icConsentForm = icConsentForm;
    this.ivAppIcon = ivAppIcon;
    this.ivDropDown = ivDropDown;
    this.ivHistory = ivHistory;
    this.ivPro = ivPro;
    this.ivSelectedArtStyle = ivSelectedArtStyle;
    this.ivSettings = ivSettings;
    this.ivVoice = ivVoice;
    this.ivWatchAd = ivWatchAd;
    this.layoutPrompt = layoutPrompt;
    this.relativeSettings = relativeSettings;
    this.relativeStyle = relativeStyle;
    this.rvAspectRatio = rvAspectRatio;
    this.scrollHome = scrollHome;
    this.settings = settings;
    this.tvAdvanceSettings = tvAdvanceSettings;
    this.tvArtGenerator = tvArtGenerator;
    this.tvAspectRatio = tvAspectRatio;
    this.tvChoose = tvChoose;
    this.tvGenerate = tvGenerate;
    this.tvPrompt = tvPrompt;
    this.tvSelectStyle = tvSelectStyle;
    this.tvSelectedArtStyle = tvSelectedArtStyle;
    this.tvThink = tvThink;
    this.tvTries = tvTries;
    this.tvWatchAd = tvWatchAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root view that bind received, which a fragment would hand back as its
    // content view.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches with addView below, because inflating with attach set
    // to true would return the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Done only after inflation so the parent gets the fully built tree; the caller must supply
      // a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so the missing-view check applies however the
    // binding is created.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block lets any failed lookup jump past the construction straight to the throw
    // below, while id still holds the resource id that was being looked up when the jump happened.
    missingId: {
      // id is assigned before each lookup so that, on failure, the error message can name exactly
      // the view that was missing.
      id = R.id.ad_layout;
      // Looks up the view with this id below rootView; a null result means the inflated layout
      // lacks it, for example in a layout variant that omits the view.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The found container is bound with its own binding class before the remaining lookups
      // continue, so a failure there surfaces before any later id is checked.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.anim_mic;
      LottieAnimationView animMic = ViewBindings.findChildViewById(rootView, id);
      if (animMic == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      ConstraintLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.et_prompt_message;
      EditText etPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (etPromptMessage == null) {
        break missingId;
      }

      // Resource ids here mix naming styles, such as filterProgress, scrollHome and tvTries beside
      // snake_case ids, and each field name follows its resource name, so renaming an id in the
      // layout changes the matching field name.
      id = R.id.filterProgress;
      LottieAnimationView filterProgress = ViewBindings.findChildViewById(rootView, id);
      if (filterProgress == null) {
        break missingId;
      }

      id = R.id.ic_consent_form;
      ImageView icConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (icConsentForm == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      LottieAnimationView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.iv_selected_art_style;
      ImageView ivSelectedArtStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedArtStyle == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_watch_ad;
      ImageView ivWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchAd == null) {
        break missingId;
      }

      id = R.id.layout_prompt;
      ConstraintLayout layoutPrompt = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrompt == null) {
        break missingId;
      }

      id = R.id.relative_settings;
      RelativeLayout relativeSettings = ViewBindings.findChildViewById(rootView, id);
      if (relativeSettings == null) {
        break missingId;
      }

      id = R.id.relative_style;
      RelativeLayout relativeStyle = ViewBindings.findChildViewById(rootView, id);
      if (relativeStyle == null) {
        break missingId;
      }

      id = R.id.rv_aspect_ratio;
      // The list view is only located here; its adapter and layout manager are left for the
      // calling code to set up.
      RecyclerView rvAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (rvAspectRatio == null) {
        break missingId;
      }

      id = R.id.scrollHome;
      ScrollView scrollHome = ViewBindings.findChildViewById(rootView, id);
      if (scrollHome == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tv_advance_settings;
      TextView tvAdvanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceSettings == null) {
        break missingId;
      }

      id = R.id.tv_art_generator;
      TextView tvArtGenerator = ViewBindings.findChildViewById(rootView, id);
      if (tvArtGenerator == null) {
        break missingId;
      }

      id = R.id.tv_aspect_ratio;
      TextView tvAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvAspectRatio == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_select_style;
      TextView tvSelectStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStyle == null) {
        break missingId;
      }

      id = R.id.tv_selected_art_style;
      TextView tvSelectedArtStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedArtStyle == null) {
        break missingId;
      }

      id = R.id.tv_think;
      TextView tvThink = ViewBindings.findChildViewById(rootView, id);
      if (tvThink == null) {
        break missingId;
      }

      id = R.id.tvTries;
      TextView tvTries = ViewBindings.findChildViewById(rootView, id);
      if (tvTries == null) {
        break missingId;
      }

      // Last of the lookups; reaching the return below means every id resolved, so all constructor
      // arguments are non-null.
      id = R.id.tv_watch_ad;
      TextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; binding a root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new FragmentHomeBinding((FrameLayout) rootView, binding_adLayout, animMic, btnGenerate,
          dropdown, etPromptMessage, filterProgress, icConsentForm, ivAppIcon, ivDropDown,
          ivHistory, ivPro, ivSelectedArtStyle, ivSettings, ivVoice, ivWatchAd, layoutPrompt,
          relativeSettings, relativeStyle, rvAspectRatio, scrollHome, settings, tvAdvanceSettings,
          tvArtGenerator, tvAspectRatio, tvChoose, tvGenerate, tvPrompt, tvSelectStyle,
          tvSelectedArtStyle, tvThink, tvTries, tvWatchAd);
    }
    // Reached only via a break from the block above; getResourceName turns the numeric id into a
    // readable name of the form package:type/entry, for example ending in id/tv_prompt when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised deliberately here rather than returning null, so callers
    // never receive a partially filled binding and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
