/*
 * Holds references to the six views of the activity_consent layout: an image, a title, a
 * description, a privacy text, an allow button and an optional ad frame. Static inflate and bind
 * factories pass R.layout.activity_consent and a component to ViewDataBinding. When no component
 * is given, DataBindingUtil.getDefaultComponent() is used, and ViewDataBinding returns the
 * concrete subclass for that layout. Only adFrame is marked nullable; the other fields are
 * declared non-null.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

@SuppressWarnings("unchecked")
public abstract class ActivityConsentBinding extends ViewDataBinding {
  @Nullable
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView imgConsent;

  @NonNull
  public final Button tvAllowConsent;

  @NonNull
  public final TextView tvConsentDes;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTitleConsent;

  /**
   * _localFieldCount sets how many observable fields the base class tracks; the view arguments
   * come from the subclass's slot array in the order listed here.
   */
  protected ActivityConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, ImageView imgConsent, Button tvAllowConsent, TextView tvConsentDes,
      TextView tvPrivacy, TextView tvTitleConsent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.imgConsent = imgConsent;
    this.tvAllowConsent = tvAllowConsent;
    this.tvConsentDes = tvConsentDes;
    this.tvPrivacy = tvPrivacy;
    this.tvTitleConsent = tvTitleConsent;
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_consent and binds it in one step, so the fields are filled before
    // the caller sees the object.
    return ViewDataBinding.<ActivityConsentBinding>inflateInternal(inflater, R.layout.activity_consent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a window or
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConsentBinding>inflateInternal(inflater, R.layout.activity_consent, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_consent, using the default component.
   */
  public static ActivityConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by layout id, so the cast matches only views from
    // activity_consent.
    return (ActivityConsentBinding)bind(component, view, R.layout.activity_consent);
  }
}
