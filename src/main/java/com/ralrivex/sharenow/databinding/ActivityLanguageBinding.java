/*
 * Exposes the views of activity_language through typed fields, along with the static factories
 * that inflate or bind that layout. The fields are nine RadioButtons with a RadioGroup, a
 * TextView, a Lottie animation view, and the binding of an included native ad container from
 * another package. Every inflate and bind overload reaches ViewDataBinding with
 * R.layout.activity_language.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melriren.common.databinding.LayoutNativeLangAdContainerBinding;
import com.ralrivex.sharenow.R;

/**
 * Data binding base for activity_language: one radio button per offered language, the done
 * button with its hint animation, and the native ad container.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
  /**
   * A child binding of the included layout, so its views are reached through this object's own
   * fields rather than directly from the root.
   */
  @NonNull
  public final LayoutNativeLangAdContainerBinding adLayout;

  @NonNull
  public final TextView btnSelection;

  @NonNull
  public final LottieAnimationView clickAnim;

  /**
   * The radio fields follow alphabetical order here, while the subclass fills them from slots 3 to
   * 11 in a different order, so match them by name and not by position.
   */
  @NonNull
  public final RadioButton radioBtnArabic;

  @NonNull
  public final RadioButton radioBtnEnglish;

  @NonNull
  public final RadioButton radioBtnFrench;

  @NonNull
  public final RadioButton radioBtnPolish;

  @NonNull
  public final RadioButton radioBtnPortuguese;

  @NonNull
  public final RadioButton radioBtnSpanish;

  @NonNull
  public final RadioButton radioBtnThailand;

  @NonNull
  public final RadioButton radioBtnTurkish;

  @NonNull
  public final RadioButton radioBtnVietnam;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Takes views and the ad binding already located by the subclass; _localFieldCount counts the
   * child bindings that subclass observes.
   */
  protected ActivityLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutNativeLangAdContainerBinding adLayout,
      TextView btnSelection, LottieAnimationView clickAnim, RadioButton radioBtnArabic,
      RadioButton radioBtnEnglish, RadioButton radioBtnFrench, RadioButton radioBtnPolish,
      RadioButton radioBtnPortuguese, RadioButton radioBtnSpanish,
      RadioButton radioBtnThailand, RadioButton radioBtnTurkish,
      RadioButton radioBtnVietnam, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.btnSelection = btnSelection;
    this.clickAnim = clickAnim;
    this.radioBtnArabic = radioBtnArabic;
    this.radioBtnEnglish = radioBtnEnglish;
    this.radioBtnFrench = radioBtnFrench;
    this.radioBtnPolish = radioBtnPolish;
    this.radioBtnPortuguese = radioBtnPortuguese;
    this.radioBtnSpanish = radioBtnSpanish;
    this.radioBtnThailand = radioBtnThailand;
    this.radioBtnTurkish = radioBtnTurkish;
    this.radioBtnVietnam = radioBtnVietnam;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as the default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with a null parent and no attaching, leaving the
    // caller to place getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  public static ActivityLanguageBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from activity_language instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds, and the result is cast to this
    // type.
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
