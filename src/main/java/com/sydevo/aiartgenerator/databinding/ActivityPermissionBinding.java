/*
 * Wraps the activity_permission layout in an object holding typed references to its LinearLayout
 * root and eight child views. Either inflate overload builds the view tree and hands it to bind,
 * which can also be called on a tree inflated elsewhere. bind looks each child up by ID in a fixed
 * order and passes them all to the private constructor. If any child is absent, no object is
 * created and an exception naming the first absent ID is thrown.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.aiartgenerator.R;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allowPermissionAccess;

  @NonNull
  public final ImageView ivPermission;

  @NonNull
  public final TextView needAccess;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvNotificationPermissionDescription;

  @NonNull
  public final TextView tvStoragePermissionDescription;

  @NonNull
  public final TextView tvVoicePermissionDescription;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allowPermissionAccess, @NonNull ImageView ivPermission,
      @NonNull TextView needAccess, @NonNull TextView tvAllow, @NonNull TextView tvNotNow,
      @NonNull TextView tvNotificationPermissionDescription,
      @NonNull TextView tvStoragePermissionDescription,
      @NonNull TextView tvVoicePermissionDescription) {
    this.rootView = rootView;
    this.allowPermissionAccess = allowPermissionAccess;
    this.ivPermission = ivPermission;
    this.needAccess = needAccess;
    this.tvAllow = tvAllow;
    this.tvNotNow = tvNotNow;
    this.tvNotificationPermissionDescription = tvNotificationPermissionDescription;
    this.tvStoragePermissionDescription = tvStoragePermissionDescription;
    this.tvVoicePermissionDescription = tvVoicePermissionDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets a given parent still supply layout params,
    // while inflate returns the inflated root itself instead of the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    // Each step sets id before searching, so after any break id holds the ID that was not found.
    // If both tv_allow and tv_not_now are missing, the tv_allow check breaks first and only that
    // name is reported.
    missingId: {
      id = R.id.allow_permission_access;
      // The view type is inferred from the variable, so a view with this ID but of an unrelated
      // class throws ClassCastException rather than yielding null.
      TextView allowPermissionAccess = ViewBindings.findChildViewById(rootView, id);
      if (allowPermissionAccess == null) {
        break missingId;
      }

      id = R.id.iv_permission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.need_access;
      TextView needAccess = ViewBindings.findChildViewById(rootView, id);
      if (needAccess == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_not_now;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tv_notification_permission_description;
      TextView tvNotificationPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPermissionDescription == null) {
        break missingId;
      }

      id = R.id.tv_storage_permission_description;
      TextView tvStoragePermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStoragePermissionDescription == null) {
        break missingId;
      }

      id = R.id.tv_voice_permission_description;
      TextView tvVoicePermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePermissionDescription == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root class throws ClassCastException.
      return new ActivityPermissionBinding((LinearLayout) rootView, allowPermissionAccess,
          ivPermission, needAccess, tvAllow, tvNotNow, tvNotificationPermissionDescription,
          tvStoragePermissionDescription, tvVoicePermissionDescription);
    }
    // Turns the numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
