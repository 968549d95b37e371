/*
 * Connects the advanced-settings bottom sheet layout to typed references: two number pickers, two
 * text inputs, image and text views, and row containers. Callers either inflate the layout through
 * inflate, which ends in bind, or pass an already inflated view straight to bind. bind looks up
 * every required id in a fixed order and throws on the first one it cannot find, so a binding only
 * exists when all its views were found. The fields are final and set once in the private
 * constructor, so a binding keeps pointing at the same views for its whole lifetime.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.aiartgenerator.R;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the layout's top
 * view through getRoot.
 */
public final class BottomSheetAdvancedSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of the two NumberPicker fields; nothing here sets its range or value, so those come from
   * the layout attributes or from the caller.
   */
  @NonNull
  public final NumberPicker cfgPicker;

  /**
   * Both EditText fields hand back the live widgets, so reading their text gives whatever the user
   * has typed at that moment.
   */
  @NonNull
  public final EditText etNegativePrompt;

  @NonNull
  public final EditText etSeeds;

  @NonNull
  public final ImageView ivGeneration;

  @NonNull
  public final ImageView ivGenerationInfo;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final ImageView ivPromptInfo;

  @NonNull
  public final ImageView ivSeedInfo;

  @NonNull
  public final ImageView ivSeeds;

  /**
   * The RelativeLayout and ConstraintLayout fields below are looked up by id like the leaf views,
   * so a missing container fails bind as well.
   */
  @NonNull
  public final RelativeLayout layoutGenerationSteps;

  @NonNull
  public final RelativeLayout layoutPromptStrength;

  @NonNull
  public final RelativeLayout layoutSeeds;

  @NonNull
  public final ConstraintLayout llGenerationSteps;

  @NonNull
  public final ConstraintLayout llPromptStrength;

  @NonNull
  public final ConstraintLayout llSeeds;

  /**
   * The second NumberPicker; it is bound independently of cfgPicker and can hold a different range
   * and value.
   */
  @NonNull
  public final NumberPicker stepsPicker;

  /**
   * tvApply and tvCancel are plain TextViews; any click behaviour has to be attached by the
   * caller.
   */
  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChooseSettings;

  @NonNull
  public final TextView tvGenerationInfo;

  @NonNull
  public final TextView tvNegativePrompt;

  @NonNull
  public final TextView tvPromptInfo;

  @NonNull
  public final TextView tvSeedsInfo;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a non-null view.
   */
  private BottomSheetAdvancedSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker cfgPicker, @NonNull EditText etNegativePrompt,
      @NonNull EditText etSeeds, @NonNull ImageView ivGeneration,
      @NonNull ImageView ivGenerationInfo, @NonNull ImageView ivPrompt,
      @NonNull ImageView ivPromptInfo, @NonNull ImageView ivSeedInfo, @NonNull ImageView ivSeeds,
      @NonNull RelativeLayout layoutGenerationSteps, @NonNull RelativeLayout layoutPromptStrength,
      @NonNull RelativeLayout layoutSeeds, @NonNull ConstraintLayout llGenerationSteps,
      @NonNull ConstraintLayout llPromptStrength, @NonNull ConstraintLayout llSeeds,
      @NonNull NumberPicker stepsPicker, @NonNull TextView tvApply, @NonNull TextView tvCancel,
      @NonNull TextView tvChooseSettings, @NonNull TextView tvGenerationInfo,
      @NonNull TextView tvNegativePrompt, @NonNull TextView tvPromptInfo,
      @NonNull TextView tvSeedsInfo) {
    this.rootView = rootView;
    this.cfgPicker = cfgPicker;
    this.etNegativePrompt = etNegativePrompt;
    this.etSeeds = etSeeds;
    this.ivGeneration = ivGeneration;
    this.ivGenerationInfo = ivGenerationInfo;
    this.ivPrompt = ivPrompt;
    this.ivPromptInfo = ivPromptInfo;
    this.ivSeedInfo = ivSeedInfo;
    this.ivSeeds = ivSeeds;
    this.layoutGenerationSteps = layoutGenerationSteps;
    this.layoutPromptStrength = layoutPromptStrength;
    this.layoutSeeds = layoutSeeds;
    this.llGenerationSteps = llGenerationSteps;
    this.llPromptStrength = llPromptStrength;
    this.llSeeds = llSeeds;
    this.stepsPicker = stepsPicker;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvChooseSettings = tvChooseSettings;
    this.tvGenerationInfo = tvGenerationInfo;
    this.tvNegativePrompt = tvNegativePrompt;
    this.tvPromptInfo = tvPromptInfo;
    this.tvSeedsInfo = tvSeedsInfo;
  }

  /**
   * Returns the same view that was passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static BottomSheetAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, LayoutInflater.inflate
    // would return the parent instead of the inflated root, and bind needs that root. The parent
    // is still passed, so its layout params are applied.
    View root = inflater.inflate(R.layout.bottom_sheet_advanced_settings, parent, false);
    // If attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Adding to the parent happens before bind, so if bind then throws, the view is already
    // attached.
    return bind(root);
  }

  @NonNull
  public static BottomSheetAdvancedSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is declared outside the labelled block so it still holds the last id tried after a break.
    missingId: {
      id = R.id.cfg_picker;
      // Lookups run in this order and stop at the first miss. If cfg_picker and et_negative_prompt
      // exist but et_seeds does not, id is left at R.id.et_seeds and the exception names that
      // entry.
      NumberPicker cfgPicker = ViewBindings.findChildViewById(rootView, id);
      if (cfgPicker == null) {
        break missingId;
      }

      id = R.id.et_negative_prompt;
      EditText etNegativePrompt = ViewBindings.findChildViewById(rootView, id);
      if (etNegativePrompt == null) {
        break missingId;
      }

      id = R.id.et_seeds;
      EditText etSeeds = ViewBindings.findChildViewById(rootView, id);
      if (etSeeds == null) {
        break missingId;
      }

      id = R.id.iv_generation;
      ImageView ivGeneration = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneration == null) {
        break missingId;
      }

      id = R.id.iv_generation_info;
      ImageView ivGenerationInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGenerationInfo == null) {
        break missingId;
      }

      id = R.id.iv_prompt;
      ImageView ivPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.iv_prompt_info;
      ImageView ivPromptInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromptInfo == null) {
        break missingId;
      }

      id = R.id.iv_seed_info;
      ImageView ivSeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSeedInfo == null) {
        break missingId;
      }

      id = R.id.iv_seeds;
      ImageView ivSeeds = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeds == null) {
        break missingId;
      }

      id = R.id.layout_generation_steps;
      RelativeLayout layoutGenerationSteps = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenerationSteps == null) {
        break missingId;
      }

      id = R.id.layout_prompt_strength;
      RelativeLayout layoutPromptStrength = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromptStrength == null) {
        break missingId;
      }

      id = R.id.layout_seeds;
      RelativeLayout layoutSeeds = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeeds == null) {
        break missingId;
      }

      id = R.id.ll_generation_steps;
      ConstraintLayout llGenerationSteps = ViewBindings.findChildViewById(rootView, id);
      if (llGenerationSteps == null) {
        break missingId;
      }

      id = R.id.ll_prompt_strength;
      ConstraintLayout llPromptStrength = ViewBindings.findChildViewById(rootView, id);
      if (llPromptStrength == null) {
        break missingId;
      }

      id = R.id.ll_seeds;
      ConstraintLayout llSeeds = ViewBindings.findChildViewById(rootView, id);
      if (llSeeds == null) {
        break missingId;
      }

      id = R.id.steps_picker;
      NumberPicker stepsPicker = ViewBindings.findChildViewById(rootView, id);
      if (stepsPicker == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose_settings;
      TextView tvChooseSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSettings == null) {
        break missingId;
      }

      id = R.id.tv_generation_info;
      TextView tvGenerationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerationInfo == null) {
        break missingId;
      }

      id = R.id.tv_negative_prompt;
      TextView tvNegativePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativePrompt == null) {
        break missingId;
      }

      id = R.id.tv_prompt_info;
      TextView tvPromptInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptInfo == null) {
        break missingId;
      }

      id = R.id.tv_seeds_info;
      TextView tvSeedsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeedsInfo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException even though every child lookup succeeded.
      return new BottomSheetAdvancedSettingsBinding((ConstraintLayout) rootView, cfgPicker,
          etNegativePrompt, etSeeds, ivGeneration, ivGenerationInfo, ivPrompt, ivPromptInfo,
          ivSeedInfo, ivSeeds, layoutGenerationSteps, layoutPromptStrength, layoutSeeds,
          llGenerationSteps, llPromptStrength, llSeeds, stepsPicker, tvApply, tvCancel,
          tvChooseSettings, tvGenerationInfo, tvNegativePrompt, tvPromptInfo, tvSeedsInfo);
    }
    // Turns the numeric id into its full resource name, such as package:id/entry, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, so a caller that wants to handle a
    // layout without one of these ids has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
