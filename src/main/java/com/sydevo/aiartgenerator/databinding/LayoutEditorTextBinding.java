/*
 * Binds one sticker layout: inflate builds it, bind checks its four required children in a fixed
 * order, and the private constructor stores them with the root. Each inflate call makes a fresh
 * view tree and binding, so several stickers can be on screen at once, each with its own frame,
 * border and handles.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.aiartgenerator.R;

/**
 * Binding for R.layout.layout_editor_text, the movable sticker. The text view itself is added
 * to textFrame at run time.
 */
public final class LayoutEditorTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frmBorder;

  @NonNull
  public final ImageView imgPhotoEditorClose;

  @NonNull
  public final ImageView imgPhotoEditorExtend;

  @NonNull
  public final FrameLayout textFrame;

  private LayoutEditorTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frmBorder,
      @NonNull ImageView imgPhotoEditorClose, @NonNull ImageView imgPhotoEditorExtend,
      @NonNull FrameLayout textFrame) {
    this.rootView = rootView;
    this.frmBorder = frmBorder;
    this.imgPhotoEditorClose = imgPhotoEditorClose;
    this.imgPhotoEditorExtend = imgPhotoEditorExtend;
    this.textFrame = textFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives only this newly inflated root and searches below it, so stickers placed in the
    // same parent never mix up their children despite sharing IDs.
    View root = inflater.inflate(R.layout.layout_editor_text, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.frmBorder;
      FrameLayout frmBorder = ViewBindings.findChildViewById(rootView, id);
      if (frmBorder == null) {
        break missingId;
      }

      id = R.id.imgPhotoEditorClose;
      ImageView imgPhotoEditorClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoEditorClose == null) {
        break missingId;
      }

      id = R.id.imgPhotoEditorExtend;
      ImageView imgPhotoEditorExtend = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoEditorExtend == null) {
        break missingId;
      }

      id = R.id.text_frame;
      FrameLayout textFrame = ViewBindings.findChildViewById(rootView, id);
      if (textFrame == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails on this cast with ClassCastException.
      return new LayoutEditorTextBinding((FrameLayout) rootView, frmBorder, imgPhotoEditorClose,
          imgPhotoEditorExtend, textFrame);
    }
    // Reports the first missing ID in the order frmBorder, imgPhotoEditorClose,
    // imgPhotoEditorExtend, text_frame. For example, if only the last two are absent,
    // imgPhotoEditorExtend is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
