/*
 * Maps the generate-text screen layout to 25 typed fields under a root ConstraintLayout. Among
 * them are a prompt EditText, two animation views, a Flow helper, image buttons, a RecyclerView, a
 * ScrollView, a row of TextViews, and nested bindings for the included ad area and toolbar.
 * Callers inflate the layout through inflate or pass an existing root to bind, and each path ends
 * in the same lookup sequence. bind checks the IDs in field order, which here is alphabetical. It
 * creates each nested binding as soon as its view is found and builds the instance only when all
 * 25 lookups succeed. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevo.aiartgenerator.R;

public final class FragmentGenerateTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final LottieAnimationView animMic;

  /**
   * The generate control is a ConstraintLayout in this layout, not a Button, so it is typed as a
   * container.
   */
  @NonNull
  public final ConstraintLayout btnGenerate;

  @NonNull
  public final EditText etPromptMessage;

  @NonNull
  public final LottieAnimationView filterProgress;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. It is still a child
   * view with its own ID, so it is looked up like any other.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivWatchAd;

  @NonNull
  public final ConstraintLayout layoutPrompt;

  @NonNull
  public final RecyclerView rvNumberOfLines;

  @NonNull
  public final ScrollView scrollText;

  /**
   * This is the same ToolBarBinding type that the generate-image screen uses.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvChristmas;

  @NonNull
  public final TextView tvFunny;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvJokes;

  @NonNull
  public final TextView tvLines;

  @NonNull
  public final TextView tvNewyear;

  @NonNull
  public final TextView tvPoetry;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvQuotes;

  @NonNull
  public final TextView tvSuggestions;

  @NonNull
  public final TextView tvWatchAd;

  @NonNull
  public final TextView tvWish;

  /**
   * Parameters follow the field order exactly, and bind passes its lookups in that same order.
   * Adding a view means updating the field, this signature, the assignments and the call in bind
   * together.
   */
  private FragmentGenerateTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull LottieAnimationView animMic,
      @NonNull ConstraintLayout btnGenerate, @NonNull EditText etPromptMessage,
      @NonNull LottieAnimationView filterProgress, @NonNull Flow flow, @NonNull ImageView ivHistory,
      @NonNull ImageView ivVoice, @NonNull ImageView ivWatchAd,
      @NonNull ConstraintLayout layoutPrompt, @NonNull RecyclerView rvNumberOfLines,
      @NonNull ScrollView scrollText, @NonNull ToolBarBinding toolbar, @NonNull TextView tvChristmas,
      @NonNull TextView tvFunny, @NonNull TextView tvGenerate, @NonNull TextView tvJokes,
      @NonNull TextView tvLines, @NonNull TextView tvNewyear, @NonNull TextView tvPoetry,
      @NonNull TextView tvPrompt, @NonNull TextView tvQuotes, @NonNull TextView tvSuggestions,
      @NonNull TextView tvWatchAd, @NonNull TextView tvWish) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.animMic = animMic;
    this.btnGenerate = btnGenerate;
    this.etPromptMessage = etPromptMessage;
    this.filterProgress = filterProgress;
    this.flow = flow;
    this.ivHistory = ivHistory;
    this.ivVoice = ivVoice;
    this.ivWatchAd = ivWatchAd;
    this.layoutPrompt = layoutPrompt;
    this.rvNumberOfLines = rvNumberOfLines;
    this.scrollText = scrollText;
    this.toolbar = toolbar;
    this.tvChristmas = tvChristmas;
    this.tvFunny = tvFunny;
    this.tvGenerate = tvGenerate;
    this.tvJokes = tvJokes;
    this.tvLines = tvLines;
    this.tvNewyear = tvNewyear;
    this.tvPoetry = tvPoetry;
    this.tvPrompt = tvPrompt;
    this.tvQuotes = tvQuotes;
    this.tvSuggestions = tvSuggestions;
    this.tvWatchAd = tvWatchAd;
    this.tvWish = tvWish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the root view comes back for bind. The parent,
    // if given, only supplies layout params unless attachToParent asks for addView, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_generate_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenerateTextBinding bind(@NonNull View rootView) {
    int id;
    // There are 25 lookups, each of which sets id first and breaks on null. The error message
    // therefore always names the first missing ID in alphabetical field order, even if several are
    // absent.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The ad binding is built at once. Any failure inside it happens before anim_mic and the
      // later IDs are checked.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.anim_mic;
      // The generic lookup is cast to LottieAnimationView on assignment. A view with this ID but
      // another type throws ClassCastException, not the missing-view error.
      LottieAnimationView animMic = ViewBindings.findChildViewById(rootView, id);
      if (animMic == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      ConstraintLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.et_prompt_message;
      EditText etPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (etPromptMessage == null) {
        break missingId;
      }

      id = R.id.filterProgress;
      LottieAnimationView filterProgress = ViewBindings.findChildViewById(rootView, id);
      if (filterProgress == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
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

      id = R.id.rv_number_of_lines;
      RecyclerView rvNumberOfLines = ViewBindings.findChildViewById(rootView, id);
      if (rvNumberOfLines == null) {
        break missingId;
      }

      id = R.id.scrollText;
      ScrollView scrollText = ViewBindings.findChildViewById(rootView, id);
      if (scrollText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created in the middle of the sequence, after scrollText and before
      // tv_christmas.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tv_christmas;
      TextView tvChristmas = ViewBindings.findChildViewById(rootView, id);
      if (tvChristmas == null) {
        break missingId;
      }

      id = R.id.tv_funny;
      TextView tvFunny = ViewBindings.findChildViewById(rootView, id);
      if (tvFunny == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_jokes;
      TextView tvJokes = ViewBindings.findChildViewById(rootView, id);
      if (tvJokes == null) {
        break missingId;
      }

      id = R.id.tv_lines;
      TextView tvLines = ViewBindings.findChildViewById(rootView, id);
      if (tvLines == null) {
        break missingId;
      }

      id = R.id.tv_newyear;
      TextView tvNewyear = ViewBindings.findChildViewById(rootView, id);
      if (tvNewyear == null) {
        break missingId;
      }

      id = R.id.tv_poetry;
      TextView tvPoetry = ViewBindings.findChildViewById(rootView, id);
      if (tvPoetry == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_quotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      id = R.id.tv_suggestions;
      TextView tvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestions == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      TextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      id = R.id.tv_wish;
      TextView tvWish = ViewBindings.findChildViewById(rootView, id);
      if (tvWish == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all children are found. A root of another
      // type therefore throws ClassCastException only once every lookup has passed.
      return new FragmentGenerateTextBinding((ConstraintLayout) rootView, binding_adLayout, animMic,
          btnGenerate, etPromptMessage, filterProgress, flow, ivHistory, ivVoice, ivWatchAd,
          layoutPrompt, rvNumberOfLines, scrollText, binding_toolbar, tvChristmas, tvFunny,
          tvGenerate, tvJokes, tvLines, tvNewyear, tvPoetry, tvPrompt, tvQuotes, tvSuggestions,
          tvWatchAd, tvWish);
    }
    // For example, if only tv_wish is missing, the 24 earlier lookups and both nested bindings
    // succeed. id then equals R.id.tv_wish, and the message ends with ":id/tv_wish".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
