/*
 * Declares the typed view fields of the permission screen layout for data binding. Its factory
 * methods route every inflate and bind call to ViewDataBinding with R.layout.activity_permission.
 * The fields are set once in the constructor by the generated subclass, which supplies each view
 * from its mapped slot; no data values are bound through this class.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final Button btnAllow;

  /**
   * ActivityPermissionBindingImpl maps clContacts with its icon, label and description at slots 19
   * to 22. It maps clMsgs with its own three views at slots 15 to 18.
   */
  @NonNull
  public final ConstraintLayout clContacts;

  @NonNull
  public final ConstraintLayout clMsgs;

  @NonNull
  public final ImageView ivManageStorage;

  @NonNull
  public final ImageView ivPermContacts;

  @NonNull
  public final ImageView ivPermMessages;

  @NonNull
  public final ImageView ivPhoneState;

  @NonNull
  public final ImageView ivStorage;

  /**
   * This container is mapped at slot 3, and ivManageStorage, tvManageStoragePermission and
   * tvManageStoragePermissionDetail follow at slots 4 to 6. The phone state and storage containers
   * follow the same pattern from slots 7 and 11.
   */
  @NonNull
  public final ConstraintLayout layoutManageStoragePermissions;

  @NonNull
  public final ConstraintLayout layoutPhoneStatePermissions;

  @NonNull
  public final ConstraintLayout layoutStoragePermissions;

  @NonNull
  public final ImageView pageIcon;

  @NonNull
  public final TextView tvManageStoragePermission;

  @NonNull
  public final TextView tvManageStoragePermissionDetail;

  @NonNull
  public final TextView tvPermContactsDesc;

  @NonNull
  public final TextView tvPermContactsLabel;

  @NonNull
  public final TextView tvPermMsgsDesc;

  @NonNull
  public final TextView tvPermMsgsLabel;

  @NonNull
  public final TextView tvPhoneStatePermission;

  @NonNull
  public final TextView tvPhoneStatePermissionDetail;

  @NonNull
  public final TextView tvStoragePermission;

  @NonNull
  public final TextView tvStoragePermissionDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the fields' alphabetical order, not slot order. There are 11 TextViews, 6
   * ImageViews and 5 ConstraintLayouts, so swapping two arguments of the same type still compiles
   * but puts the wrong view in a field.
   */
  protected ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, Button btnAllow, ConstraintLayout clContacts, ConstraintLayout clMsgs,
      ImageView ivManageStorage, ImageView ivPermContacts, ImageView ivPermMessages,
      ImageView ivPhoneState, ImageView ivStorage,
      ConstraintLayout layoutManageStoragePermissions, ConstraintLayout layoutPhoneStatePermissions,
      ConstraintLayout layoutStoragePermissions, ImageView pageIcon,
      TextView tvManageStoragePermission, TextView tvManageStoragePermissionDetail,
      TextView tvPermContactsDesc, TextView tvPermContactsLabel, TextView tvPermMsgsDesc,
      TextView tvPermMsgsLabel, TextView tvPhoneStatePermission,
      TextView tvPhoneStatePermissionDetail, TextView tvStoragePermission,
      TextView tvStoragePermissionDetail, TextView tvTitle) {
    // ActivityPermissionBindingImpl passes 0 here, because it watches no observable field.
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.btnAllow = btnAllow;
    this.clContacts = clContacts;
    this.clMsgs = clMsgs;
    this.ivManageStorage = ivManageStorage;
    this.ivPermContacts = ivPermContacts;
    this.ivPermMessages = ivPermMessages;
    this.ivPhoneState = ivPhoneState;
    this.ivStorage = ivStorage;
    this.layoutManageStoragePermissions = layoutManageStoragePermissions;
    this.layoutPhoneStatePermissions = layoutPhoneStatePermissions;
    this.layoutStoragePermissions = layoutStoragePermissions;
    this.pageIcon = pageIcon;
    this.tvManageStoragePermission = tvManageStoragePermission;
    this.tvManageStoragePermissionDetail = tvManageStoragePermissionDetail;
    this.tvPermContactsDesc = tvPermContactsDesc;
    this.tvPermContactsLabel = tvPermContactsLabel;
    this.tvPermMsgsDesc = tvPermMsgsDesc;
    this.tvPermMsgsLabel = tvPermMsgsLabel;
    this.tvPhoneStatePermission = tvPhoneStatePermission;
    this.tvPhoneStatePermissionDetail = tvPhoneStatePermissionDetail;
    this.tvStoragePermission = tvStoragePermission;
    this.tvStoragePermissionDetail = tvStoragePermissionDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default-component overload returns whatever inflateInternal builds for
    // activity_permission, cast to this type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent supplies layout params and the view is not attached.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  public static ActivityPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; it must come from activity_permission for the cast to
    // hold.
    return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
  }
}
