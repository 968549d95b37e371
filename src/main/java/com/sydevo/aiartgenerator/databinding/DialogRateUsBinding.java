/*
 * Wraps the inflated rate-us dialog layout so that its root ConstraintLayout and six children (one
 * ImageView, one RecyclerView and four TextViews) are held as typed final fields. Both inflate
 * overloads lead into bind, which finds each child by ID and passes the results to the private
 * constructor. A missing child stops binding with a NullPointerException that names its ID, so any
 * instance that is returned has all six child fields filled.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.aiartgenerator.R;

public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStars;

  @NonNull
  public final RecyclerView rvRatingBar;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRecommendation;

  /**
   * Only bind calls this, and only after every view has been found, so the fields are stored
   * without further checks.
   */
  private DialogRateUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStars,
      @NonNull RecyclerView rvRatingBar, @NonNull TextView tvAlert, @NonNull TextView tvNotNow,
      @NonNull TextView tvRate, @NonNull TextView tvRecommendation) {
    this.rootView = rootView;
    this.ivStars = ivStars;
    this.rvRatingBar = rvRatingBar;
    this.tvAlert = tvAlert;
    this.tvNotNow = tvNotNow;
    this.tvRate = tvRate;
    this.tvRecommendation = tvRecommendation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root comes back and can be bound in either
    // case. Parent is still passed so the inflater can build layout params from it. If
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. Because id is set
    // before every lookup, at the break it still holds the ID of the first missing view.
    missingId: {
      id = R.id.iv_stars;
      ImageView ivStars = ViewBindings.findChildViewById(rootView, id);
      if (ivStars == null) {
        break missingId;
      }

      id = R.id.rv_rating_bar;
      RecyclerView rvRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rvRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_not_now;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_recommendation;
      TextView tvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even when all
      // six children were found.
      return new DialogRateUsBinding((ConstraintLayout) rootView, ivStars, rvRatingBar, tvAlert,
          tvNotNow, tvRate, tvRecommendation);
    }
    // For example, if rv_rating_bar is absent, id still equals R.id.rv_rating_bar, and the message
    // ends in ":id/rv_rating_bar", the "package:type/name" form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
