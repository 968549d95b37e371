/*
 * Binds the activity_premium layout: a ConstraintLayout root with 27 descendants found by ID.
 * These are six nested ConstraintLayout containers, a LinearLayout, an AppCompatButton, two
 * ImageViews, a LottieAnimationView and sixteen TextViews. Both inflate overloads end in bind.
 * bind checks the IDs one after another and either returns a fully filled object or throws naming
 * the first ID it could not find. Every field is final and set once, so a binding always refers to
 * the same views as the tree it was built from.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevo.aiartgenerator.R;

/**
 * Holds references only. It owns no listeners or state, so a caller that inflates the layout again
 * needs a new binding from bind.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, so callers can use ConstraintLayout methods on
   * the root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the layout must declare that class or a subclass under
   * btn_subscribe, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final ConstraintLayout clMonthOffer;

  /**
   * The containers are bound alongside the views inside them. Each lookup goes by ID beneath the
   * root rather than by position, so moving a view between containers does not change how it is
   * found.
   */
  @NonNull
  public final ConstraintLayout clOffers;

  @NonNull
  public final ConstraintLayout clWeekOffer;

  @NonNull
  public final ConstraintLayout clYearOffer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * A LottieAnimationView from the Lottie library. The img_crown view must be of that class for
   * the cast in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView imgCrown;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutDescription;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvAdsFree;

  @NonNull
  public final TextView tvColorfulThemes;

  @NonNull
  public final TextView tvHowToUnsub;

  @NonNull
  public final TextView tvLimitedVersion;

  @NonNull
  public final TextView tvMonthOffer;

  @NonNull
  public final TextView tvMonthOfferDesc;

  @NonNull
  public final TextView tvPremiumFont;

  @NonNull
  public final TextView tvPremiumMood;

  @NonNull
  public final TextView tvPriceMonthly;

  @NonNull
  public final TextView tvPriceWeekly;

  @NonNull
  public final TextView tvPriceYearly;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeekOffer;

  @NonNull
  public final TextView tvWeekOfferDesc;

  @NonNull
  public final TextView tvYearOffer;

  @NonNull
  public final TextView tvYearOfferDesc;

  /**
   * Takes 28 arguments in the same order as the fields. Many share the types TextView or
   * ConstraintLayout, so swapping two of them compiles but binds the wrong views, and bind must
   * pass them in this exact order.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubscribe, @NonNull ConstraintLayout clMonthOffer,
      @NonNull ConstraintLayout clOffers, @NonNull ConstraintLayout clWeekOffer,
      @NonNull ConstraintLayout clYearOffer, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView, @NonNull LottieAnimationView imgCrown,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutDescription,
      @NonNull LinearLayout linearLayout2, @NonNull TextView tvAdsFree,
      @NonNull TextView tvColorfulThemes, @NonNull TextView tvHowToUnsub,
      @NonNull TextView tvLimitedVersion, @NonNull TextView tvMonthOffer,
      @NonNull TextView tvMonthOfferDesc, @NonNull TextView tvPremiumFont,
      @NonNull TextView tvPremiumMood, @NonNull TextView tvPriceMonthly,
      @NonNull TextView tvPriceWeekly, @NonNull TextView tvPriceYearly, @NonNull TextView tvTitle,
      @NonNull TextView tvWeekOffer, @NonNull TextView tvWeekOfferDesc,
      @NonNull TextView tvYearOffer, @NonNull TextView tvYearOfferDesc) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.clMonthOffer = clMonthOffer;
    this.clOffers = clOffers;
    this.clWeekOffer = clWeekOffer;
    this.clYearOffer = clYearOffer;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imgCrown = imgCrown;
    this.ivClose = ivClose;
    this.layoutDescription = layoutDescription;
    this.linearLayout2 = linearLayout2;
    this.tvAdsFree = tvAdsFree;
    this.tvColorfulThemes = tvColorfulThemes;
    this.tvHowToUnsub = tvHowToUnsub;
    this.tvLimitedVersion = tvLimitedVersion;
    this.tvMonthOffer = tvMonthOffer;
    this.tvMonthOfferDesc = tvMonthOfferDesc;
    this.tvPremiumFont = tvPremiumFont;
    this.tvPremiumMood = tvPremiumMood;
    this.tvPriceMonthly = tvPriceMonthly;
    this.tvPriceWeekly = tvPriceWeekly;
    this.tvPriceYearly = tvPriceYearly;
    this.tvTitle = tvTitle;
    this.tvWeekOffer = tvWeekOffer;
    this.tvWeekOfferDesc = tvWeekOfferDesc;
    this.tvYearOffer = tvYearOffer;
    this.tvYearOfferDesc = tvYearOfferDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attach, so the root gets no layout params from a parent until the
    // caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the returned value the inflated
    // root, not the parent, while a supplied parent still shapes its layout params. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    // Each step assigns id before searching, so a break leaves id at the ID that was missing, and
    // later steps are skipped. Lookups run in the order of the field names: if btn_subscribe and
    // tv_title are both absent, only btn_subscribe is reported, because its check comes first.
    missingId: {
      id = R.id.btn_subscribe;
      // The type comes from the variable, so a view with this ID but of an unrelated class throws
      // ClassCastException here rather than giving null.
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.cl_month_offer;
      ConstraintLayout clMonthOffer = ViewBindings.findChildViewById(rootView, id);
      if (clMonthOffer == null) {
        break missingId;
      }

      id = R.id.cl_offers;
      ConstraintLayout clOffers = ViewBindings.findChildViewById(rootView, id);
      if (clOffers == null) {
        break missingId;
      }

      id = R.id.cl_week_offer;
      ConstraintLayout clWeekOffer = ViewBindings.findChildViewById(rootView, id);
      if (clWeekOffer == null) {
        break missingId;
      }

      id = R.id.cl_year_offer;
      ConstraintLayout clYearOffer = ViewBindings.findChildViewById(rootView, id);
      if (clYearOffer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_crown;
      // As with every typed lookup, a view under img_crown that is not a LottieAnimationView
      // throws ClassCastException instead of being treated as missing.
      LottieAnimationView imgCrown = ViewBindings.findChildViewById(rootView, id);
      if (imgCrown == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_description;
      ConstraintLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_ads_free;
      TextView tvAdsFree = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsFree == null) {
        break missingId;
      }

      id = R.id.tv_colorful_themes;
      TextView tvColorfulThemes = ViewBindings.findChildViewById(rootView, id);
      if (tvColorfulThemes == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike most of its neighbours, so the layout must
      // declare exactly tvHowToUnsub for it to be found.
      id = R.id.tvHowToUnsub;
      TextView tvHowToUnsub = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUnsub == null) {
        break missingId;
      }

      id = R.id.tv_limited_version;
      TextView tvLimitedVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedVersion == null) {
        break missingId;
      }

      id = R.id.tv_month_offer;
      TextView tvMonthOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthOffer == null) {
        break missingId;
      }

      id = R.id.tv_month_offer_desc;
      TextView tvMonthOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthOfferDesc == null) {
        break missingId;
      }

      id = R.id.tv_premium_font;
      TextView tvPremiumFont = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumFont == null) {
        break missingId;
      }

      id = R.id.tv_premium_mood;
      TextView tvPremiumMood = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumMood == null) {
        break missingId;
      }

      id = R.id.tv_price_monthly;
      TextView tvPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonthly == null) {
        break missingId;
      }

      id = R.id.tv_price_weekly;
      TextView tvPriceWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeekly == null) {
        break missingId;
      }

      id = R.id.tv_price_yearly;
      TextView tvPriceYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearly == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_offer;
      TextView tvWeekOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekOffer == null) {
        break missingId;
      }

      id = R.id.tv_week_offer_desc;
      TextView tvWeekOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekOfferDesc == null) {
        break missingId;
      }

      id = R.id.tv_year_offer;
      TextView tvYearOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOffer == null) {
        break missingId;
      }

      id = R.id.tv_year_offer_desc;
      TextView tvYearOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOfferDesc == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast requires the root to be a
      // ConstraintLayout, and any other root class throws ClassCastException.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, btnSubscribe, clMonthOffer,
          clOffers, clWeekOffer, clYearOffer, constraintLayout, imageView, imgCrown, ivClose,
          layoutDescription, linearLayout2, tvAdsFree, tvColorfulThemes, tvHowToUnsub,
          tvLimitedVersion, tvMonthOffer, tvMonthOfferDesc, tvPremiumFont, tvPremiumMood,
          tvPriceMonthly, tvPriceWeekly, tvPriceYearly, tvTitle, tvWeekOffer, tvWeekOfferDesc,
          tvYearOffer, tvYearOfferDesc);
    }
    // Converts the last ID tried into its package:type/entry name so the exception says which view
    // is absent rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
