/*
 * Binds the prompt-history bottom sheet layout to a Lottie animation view, a ConstraintLayout
 * named noHistory, a RecyclerView and three TextViews. inflate creates the layout and passes its
 * root to bind. bind resolves all six ids in order and throws, naming the first absent id, so
 * every field of a returned binding is non-null. Both the list and the empty-state views are bound
 * at once; nothing here chooses which one is shown.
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

public final class BottomSheetPromptHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library; which animation it plays and whether it runs
   * are not set here.
   */
  @NonNull
  public final LottieAnimationView anim;

  /**
   * Bound as a ConstraintLayout, so its id in the layout must sit on a ConstraintLayout, since the
   * lookup result is assigned to that type.
   */
  @NonNull
  public final ConstraintLayout noHistory;

  @NonNull
  public final RecyclerView rvPromptHistory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNoHistory;

  @NonNull
  public final TextView tvPromptHistory;

  private BottomSheetPromptHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull ConstraintLayout noHistory,
      @NonNull RecyclerView rvPromptHistory, @NonNull TextView tvDescription,
      @NonNull TextView tvNoHistory, @NonNull TextView tvPromptHistory) {
    this.rootView = rootView;
    this.anim = anim;
    this.noHistory = noHistory;
    this.rvPromptHistory = rvPromptHistory;
    this.tvDescription = tvDescription;
    this.tvNoHistory = tvNoHistory;
    this.tvPromptHistory = tvPromptHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPromptHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPromptHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned root is the inflated layout; manual attachment
    // follows only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_prompt_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPromptHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is anim, no_history, rv_prompt_history, tv_description, tv_no_history,
      // then tv_prompt_history; for example, with only tv_no_history missing, the message names
      // tv_no_history.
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

      id = R.id.rv_prompt_history;
      RecyclerView rvPromptHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPromptHistory == null) {
        break missingId;
      }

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

      id = R.id.tv_prompt_history;
      TextView tvPromptHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptHistory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new BottomSheetPromptHistoryBinding((ConstraintLayout) rootView, anim, noHistory,
          rvPromptHistory, tvDescription, tvNoHistory, tvPromptHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
