/*
 * Inflates the fragment_image_with_text layout, or wraps one that is already inflated, and exposes
 * each required descendant view as a typed public final field. Three included sub-layouts are
 * exposed through their own binding classes instead of as raw views. Both inflate overloads lead
 * into bind, and bind is the only caller of the private constructor, so an instance exists only
 * when every listed view was found. bind checks the ids one at a time in a fixed order and throws
 * NullPointerException naming the first id it cannot find. No field is reassigned after
 * construction, and getRoot returns the view the lookups started from.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.aiartgenerator.R;

/**
 * Implements ViewBinding so callers can reach the layout through getRoot without knowing the
 * concrete class; being final with a private constructor leaves bind as the single place that
 * decides which views must exist.
 */
public final class FragmentImageWithTextBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to ConstraintLayout; every lookup searches beneath it,
   * and callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a plain view: the view found at ad_layout wrapped in NativeFrameLayoutBinding, whose bind
   * has already run, so its inner views are reached through this object.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final SeekBar colorSeekbarAlpha;

  @NonNull
  public final SeekBar fontSeekbarAlpha;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView ivFontBackground;

  @NonNull
  public final ImageView ivFontPattern;

  @NonNull
  public final ImageView ivFontStyle;

  @NonNull
  public final ImageView ivPicker;

  @NonNull
  public final ImageView ivTextAlignmentCenter;

  @NonNull
  public final ImageView ivTextAlignmentEnd;

  @NonNull
  public final ImageView ivTextAlignmentStart;

  @NonNull
  public final ImageView ivTextColor;

  @NonNull
  public final ImageView ivWaterMark;

  @NonNull
  public final ConstraintLayout layoutBackgroundPattern;

  @NonNull
  public final ConstraintLayout layoutColor;

  @NonNull
  public final ConstraintLayout layoutFont;

  @NonNull
  public final ConstraintLayout layoutTools;

  @NonNull
  public final FrameLayout layoutView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvFont;

  @NonNull
  public final RecyclerView rvFontBackgroundPatterns;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekbarFontSize;

  /**
   * Holds the view at sticker_view wrapped in LayoutEditorTextBinding, so the field is a binding
   * rather than the View itself; its inner views are reached through it.
   */
  @NonNull
  public final LayoutEditorTextBinding stickerView;

  /**
   * Likewise holds the toolbar view wrapped in ToolBarSaveImageBinding rather than the raw view.
   */
  @NonNull
  public final ToolBarSaveImageBinding toolbar;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvFontBackgroundPatterns;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentImageWithTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull SeekBar colorSeekbarAlpha,
      @NonNull SeekBar fontSeekbarAlpha, @NonNull CardView imageCard,
      @NonNull ImageView ivFontBackground, @NonNull ImageView ivFontPattern,
      @NonNull ImageView ivFontStyle, @NonNull ImageView ivPicker,
      @NonNull ImageView ivTextAlignmentCenter, @NonNull ImageView ivTextAlignmentEnd,
      @NonNull ImageView ivTextAlignmentStart, @NonNull ImageView ivTextColor,
      @NonNull ImageView ivWaterMark, @NonNull ConstraintLayout layoutBackgroundPattern,
      @NonNull ConstraintLayout layoutColor, @NonNull ConstraintLayout layoutFont,
      @NonNull ConstraintLayout layoutTools, @NonNull FrameLayout layoutView,
      @NonNull ImageView photo, @NonNull RecyclerView rvColor, @NonNull RecyclerView rvFont,
      @NonNull RecyclerView rvFontBackgroundPatterns, @NonNull ScrollView scrollView,
      @NonNull SeekBar seekbarFontSize, @NonNull LayoutEditorTextBinding stickerView,
      @NonNull ToolBarSaveImageBinding toolbar, @NonNull TextView tvColor, @NonNull TextView tvFont,
      @NonNull TextView tvFontBackgroundPatterns, @NonNull TextView tvFontSize,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.colorSeekbarAlpha = colorSeekbarAlpha;
    this.fontSeekbarAlpha = fontSeekbarAlpha;
    this.imageCard = imageCard;
    this.ivFontBackground = ivFontBackground;
    this.ivFontPattern = ivFontPattern;
    this.ivFontStyle = ivFontStyle;
    this.ivPicker = ivPicker;
    this.ivTextAlignmentCenter = ivTextAlignmentCenter;
    this.ivTextAlignmentEnd = ivTextAlignmentEnd;
    this.ivTextAlignmentStart = ivTextAlignmentStart;
    this.ivTextColor = ivTextColor;
    this.ivWaterMark = ivWaterMark;
    this.layoutBackgroundPattern = layoutBackgroundPattern;
    this.layoutColor = layoutColor;
    this.layoutFont = layoutFont;
    this.layoutTools = layoutTools;
    this.layoutView = layoutView;
    this.photo = photo;
    this.rvColor = rvColor;
    this.rvFont = rvFont;
    this.rvFontBackgroundPatterns = rvFontBackgroundPatterns;
    this.scrollView = scrollView;
    this.seekbarFontSize = seekbarFontSize;
    this.stickerView = stickerView;
    this.toolbar = toolbar;
    this.tvColor = tvColor;
    this.tvFont = tvFont;
    this.tvFontBackgroundPatterns = tvFontBackgroundPatterns;
    this.tvFontSize = tvFontSize;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which after inflate is the layout's own root and never the
    // parent, because inflate never lets the inflater attach.
    return rootView;
  }

  /**
   * With no parent the root gets no layout params built from its layout_ attributes; use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static FragmentImageWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build the root's layout params, and always passes
    // false so the returned view is the layout's root rather than parent; attaching is then done
    // by hand.
    View root = inflater.inflate(R.layout.fragment_image_with_text, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, root is already among parent's children.
    return bind(root);
  }

  @NonNull
  public static FragmentImageWithTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so when a lookup returns null the break leaves id
    // holding exactly the id that failed; moving an assignment after its lookup would report the
    // wrong view.
    missingId: {
      id = R.id.ad_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a null
      // result means no descendant carries that id.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Any exception from NativeFrameLayoutBinding.bind propagates from here, before the later
      // ids are checked.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.color_seekbar_alpha;
      // The lookup is typed by its assignment: a view with this id but another class fails with
      // ClassCastException here, not with the missing-view message.
      SeekBar colorSeekbarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekbarAlpha == null) {
        break missingId;
      }

      id = R.id.font_seekbar_alpha;
      SeekBar fontSeekbarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (fontSeekbarAlpha == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.iv_font_background;
      ImageView ivFontBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFontBackground == null) {
        break missingId;
      }

      id = R.id.iv_font_pattern;
      ImageView ivFontPattern = ViewBindings.findChildViewById(rootView, id);
      if (ivFontPattern == null) {
        break missingId;
      }

      id = R.id.iv_font_style;
      ImageView ivFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivFontStyle == null) {
        break missingId;
      }

      id = R.id.iv_picker;
      ImageView ivPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivPicker == null) {
        break missingId;
      }

      id = R.id.iv_text_alignment_center;
      ImageView ivTextAlignmentCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivTextAlignmentCenter == null) {
        break missingId;
      }

      id = R.id.iv_text_alignment_end;
      ImageView ivTextAlignmentEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivTextAlignmentEnd == null) {
        break missingId;
      }

      id = R.id.iv_text_alignment_start;
      ImageView ivTextAlignmentStart = ViewBindings.findChildViewById(rootView, id);
      if (ivTextAlignmentStart == null) {
        break missingId;
      }

      id = R.id.iv_text_color;
      ImageView ivTextColor = ViewBindings.findChildViewById(rootView, id);
      if (ivTextColor == null) {
        break missingId;
      }

      id = R.id.iv_water_mark;
      ImageView ivWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterMark == null) {
        break missingId;
      }

      id = R.id.layout_background_pattern;
      ConstraintLayout layoutBackgroundPattern = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundPattern == null) {
        break missingId;
      }

      id = R.id.layout_color;
      ConstraintLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.layout_font;
      ConstraintLayout layoutFont = ViewBindings.findChildViewById(rootView, id);
      if (layoutFont == null) {
        break missingId;
      }

      id = R.id.layout_tools;
      ConstraintLayout layoutTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutTools == null) {
        break missingId;
      }

      id = R.id.layout_view;
      FrameLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rv_font;
      RecyclerView rvFont = ViewBindings.findChildViewById(rootView, id);
      if (rvFont == null) {
        break missingId;
      }

      id = R.id.rv_font_background_patterns;
      RecyclerView rvFontBackgroundPatterns = ViewBindings.findChildViewById(rootView, id);
      if (rvFontBackgroundPatterns == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekbar_font_size;
      SeekBar seekbarFontSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarFontSize == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      // Looked up as a plain View because it is handed straight to LayoutEditorTextBinding.bind,
      // which builds the field's value.
      View stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }
      LayoutEditorTextBinding binding_stickerView = LayoutEditorTextBinding.bind(stickerView);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarSaveImageBinding binding_toolbar = ToolBarSaveImageBinding.bind(toolbar);

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_font_background_patterns;
      TextView tvFontBackgroundPatterns = ViewBindings.findChildViewById(rootView, id);
      if (tvFontBackgroundPatterns == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      // Last required id; reaching the return below means every lookup in this block succeeded.
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails here with ClassCastException even though every child was found.
      return new FragmentImageWithTextBinding((ConstraintLayout) rootView, binding_adLayout,
          colorSeekbarAlpha, fontSeekbarAlpha, imageCard, ivFontBackground, ivFontPattern,
          ivFontStyle, ivPicker, ivTextAlignmentCenter, ivTextAlignmentEnd, ivTextAlignmentStart,
          ivTextColor, ivWaterMark, layoutBackgroundPattern, layoutColor, layoutFont, layoutTools,
          layoutView, photo, rvColor, rvFont, rvFontBackgroundPatterns, scrollView,
          seekbarFontSize, binding_stickerView, binding_toolbar, tvColor, tvFont,
          tvFontBackgroundPatterns, tvFontSize, viewFlipper);
    }
    // getResourceName gives "package:type/entry", so a missing photo view yields "Missing required
    // view with ID: com.sydevo.aiartgenerator:id/photo".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here reports the layout mismatch by the resource name of the failing id, instead of
    // leaving a null field to fail at a later dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
