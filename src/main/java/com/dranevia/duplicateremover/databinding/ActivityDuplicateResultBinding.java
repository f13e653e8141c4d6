/*
 * Abstract view binding for the activity_duplicate_result layout, exposing its views as final
 * fields; it declares no layout variables. The layout repeats one pattern for five groups named
 * doc, img, video, music and other: a ConstraintLayout container, an ImageView icon, a label
 * TextView, a count TextView and a next ImageView. An included toolbar and a native ad container
 * are held as sub-bindings. Instances come from the static inflate and bind methods, which pass
 * the layout resource id to the data binding framework.
 */
package com.dranevia.duplicateremover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranevia.duplicateremover.R;
import com.melriren.common.databinding.LayoutNativeLangAdContainerBinding;

public abstract class ActivityDuplicateResultBinding extends ViewDataBinding {
  /**
   * Sub-binding of the included native ad container layout; its views are reached through it.
   */
  @NonNull
  public final LayoutNativeLangAdContainerBinding adLayout;

  @NonNull
  public final ImageView btnDocNext;

  @NonNull
  public final ImageView btnImgNext;

  @NonNull
  public final ImageView btnMusicNext;

  @NonNull
  public final ImageView btnOtherNext;

  @NonNull
  public final ImageView btnVideoNext;

  @NonNull
  public final TextView docCountTv;

  @NonNull
  public final ImageView docImg;

  @NonNull
  public final TextView docTv;

  @NonNull
  public final ConstraintLayout docxLayout;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final TextView imgCountTv;

  @NonNull
  public final ImageView imgIV;

  @NonNull
  public final TextView imgTv;

  @NonNull
  public final TextView musicCountTv;

  @NonNull
  public final ImageView musicImg;

  @NonNull
  public final ConstraintLayout musicLayout;

  @NonNull
  public final TextView musicTv;

  @NonNull
  public final TextView otherCountTv;

  @NonNull
  public final ImageView otherImg;

  @NonNull
  public final ConstraintLayout otherLayout;

  @NonNull
  public final TextView otherTv;

  /**
   * Sub-binding of the same toolbar layout that the data and scanning bindings also include.
   */
  @NonNull
  public final MainToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView videoCountTv;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final TextView videoTv;

  /**
   * The parameters arrive in alphabetical field order, not layout order. The subclass passes each
   * from its slot in the bindings array, so adding a view means changing this list, the field list
   * and that mapping together.
   */
  protected ActivityDuplicateResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutNativeLangAdContainerBinding adLayout, ImageView btnDocNext,
      ImageView btnImgNext, ImageView btnMusicNext, ImageView btnOtherNext, ImageView btnVideoNext,
      TextView docCountTv, ImageView docImg, TextView docTv, ConstraintLayout docxLayout,
      ConstraintLayout imageLayout, TextView imgCountTv, ImageView imgIV, TextView imgTv,
      TextView musicCountTv, ImageView musicImg, ConstraintLayout musicLayout, TextView musicTv,
      TextView otherCountTv, ImageView otherImg, ConstraintLayout otherLayout, TextView otherTv,
      MainToolbarLayoutBinding toolbar, TextView videoCountTv, ImageView videoImg,
      ConstraintLayout videoLayout, TextView videoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.btnDocNext = btnDocNext;
    this.btnImgNext = btnImgNext;
    this.btnMusicNext = btnMusicNext;
    this.btnOtherNext = btnOtherNext;
    this.btnVideoNext = btnVideoNext;
    this.docCountTv = docCountTv;
    this.docImg = docImg;
    this.docTv = docTv;
    this.docxLayout = docxLayout;
    this.imageLayout = imageLayout;
    this.imgCountTv = imgCountTv;
    this.imgIV = imgIV;
    this.imgTv = imgTv;
    this.musicCountTv = musicCountTv;
    this.musicImg = musicImg;
    this.musicLayout = musicLayout;
    this.musicTv = musicTv;
    this.otherCountTv = otherCountTv;
    this.otherImg = otherImg;
    this.otherLayout = otherLayout;
    this.otherTv = otherTv;
    this.toolbar = toolbar;
    this.videoCountTv = videoCountTv;
    this.videoImg = videoImg;
    this.videoLayout = videoLayout;
    this.videoTv = videoTv;
  }

  /**
   * Inflates a new view tree; when attachToRoot is true it is added to root, otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityDuplicateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let the caller choose the binding component; the others use
   * DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static ActivityDuplicateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDuplicateResultBinding>inflateInternal(inflater, R.layout.activity_duplicate_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDuplicateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the new root gets no layout parameters from a container until it
   * is attached.
   */
  @NonNull
  @Deprecated
  public static ActivityDuplicateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDuplicateResultBinding>inflateInternal(inflater, R.layout.activity_duplicate_result, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_duplicate_result rather than creating a new
   * one.
   */
  public static ActivityDuplicateResultBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDuplicateResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDuplicateResultBinding)bind(component, view, R.layout.activity_duplicate_result);
  }
}
