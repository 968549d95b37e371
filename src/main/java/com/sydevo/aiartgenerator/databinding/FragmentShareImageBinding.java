/*
 * Wraps the fragment_share_image layout in typed references. The inflate overloads create the
 * layout and hand its root to bind, which checks the required ids in a fixed order, builds the
 * instance only if all are present, and otherwise throws naming the first missing one. The
 * ad_layout and toolbar entries are not raw views but nested bindings built from the found views.
 * One entry is a ConstraintLayout Flow helper, which is found by id like any other view.
 */
package com.sydevo.aiartgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.aiartgenerator.R;

/**
 * Final with a private constructor, so bind is the only way to obtain an instance and every public
 * field is set once.
 */
public final class FragmentShareImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final ConstraintLayout delete;

  @NonNull
  public final ConstraintLayout export;

  /**
   * Flow is a ConstraintLayout helper that subclasses View, which is why the same child lookup
   * finds it.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ConstraintLayout home;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivSaved;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout share;

  /**
   * Holds a ToolBarBinding, a different binding class from the one the image-with-text layout uses
   * for its toolbar id.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvShare;

  /**
   * Argument order must track the call in bind; several ConstraintLayout, ImageView and TextView
   * parameters sit side by side, so a swap compiles and silently assigns the wrong view.
   */
  private FragmentShareImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull ConstraintLayout delete,
      @NonNull ConstraintLayout export, @NonNull Flow flow, @NonNull ConstraintLayout home,
      @NonNull ConstraintLayout imageLayout, @NonNull ImageView ivDelete,
      @NonNull ImageView ivExport, @NonNull ImageView ivHome, @NonNull ImageView ivSaved,
      @NonNull ImageView ivShare, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout share,
      @NonNull ToolBarBinding toolbar, @NonNull TextView tvDelete, @NonNull TextView tvExport,
      @NonNull TextView tvHome, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.delete = delete;
    this.export = export;
    this.flow = flow;
    this.home = home;
    this.imageLayout = imageLayout;
    this.ivDelete = ivDelete;
    this.ivExport = ivExport;
    this.ivHome = ivHome;
    this.ivSaved = ivSaved;
    this.ivShare = ivShare;
    this.progressBar = progressBar;
    this.share = share;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvExport = tvExport;
    this.tvHome = tvHome;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, the same view every lookup searched beneath.
    return rootView;
  }

  @NonNull
  public static FragmentShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes get no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root while parent still supplies layout params;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found,
    // which the message below depends on.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.delete;
      ConstraintLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.export;
      ConstraintLayout export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.flow;
      // A view at flow that is not a Flow fails with ClassCastException at this assignment, not
      // with the missing-view message.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.home;
      ConstraintLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_export;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_saved;
      ImageView ivSaved = ViewBindings.findChildViewById(rootView, id);
      if (ivSaved == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share;
      ConstraintLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolBarBinding.bind propagates from here, before the tv_ ids that
      // follow are checked.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all lookups have passed.
      return new FragmentShareImageBinding((ConstraintLayout) rootView, binding_adLayout, delete,
          export, flow, home, imageLayout, ivDelete, ivExport, ivHome, ivSaved, ivShare,
          progressBar, share, binding_toolbar, tvDelete, tvExport, tvHome, tvShare);
    }
    // For example, a missing tv_share view gives "Missing required view with ID:
    // com.sydevo.aiartgenerator:id/tv_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
