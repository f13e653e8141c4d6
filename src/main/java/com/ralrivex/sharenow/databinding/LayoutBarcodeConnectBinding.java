/*
 * Holds typed references to the children of the barcode-connect layout, whose root is a
 * FrameLayout. Callers either inflate the layout through one of the two inflate overloads, both of
 * which end in bind, or hand an already inflated view straight to bind. bind looks up ten child
 * views by id and builds the object only when all of them are present, so every public field is
 * non-null afterwards. The fields are final and set once in the private constructor, so the
 * binding always reflects the view tree it was built from.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class LayoutBarcodeConnectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as the layout's FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout containerTask;

  @NonNull
  public final DecoratedBarcodeView layoutBarcodeConnectBarcodeView;

  @NonNull
  public final AppCompatButton layoutBarcodeConnectConductButton;

  @NonNull
  public final LinearLayout layoutBarcodeConnectConductContainer;

  @NonNull
  public final ImageView layoutBarcodeConnectConductImage;

  @NonNull
  public final TextView layoutBarcodeConnectConductText;

  @NonNull
  public final ImageView layoutBarcodeConnectModeTextIndicator;

  @NonNull
  public final TextView taskHelpText;

  @NonNull
  public final AppCompatButton taskInterrupterButton;

  @NonNull
  public final ProgressBar taskProgressBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so it stores the views without further
   * checks.
   */
  private LayoutBarcodeConnectBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout containerTask,
      @NonNull DecoratedBarcodeView layoutBarcodeConnectBarcodeView,
      @NonNull AppCompatButton layoutBarcodeConnectConductButton,
      @NonNull LinearLayout layoutBarcodeConnectConductContainer,
      @NonNull ImageView layoutBarcodeConnectConductImage,
      @NonNull TextView layoutBarcodeConnectConductText,
      @NonNull ImageView layoutBarcodeConnectModeTextIndicator, @NonNull TextView taskHelpText,
      @NonNull AppCompatButton taskInterrupterButton, @NonNull ProgressBar taskProgressBar) {
    this.rootView = rootView;
    this.containerTask = containerTask;
    this.layoutBarcodeConnectBarcodeView = layoutBarcodeConnectBarcodeView;
    this.layoutBarcodeConnectConductButton = layoutBarcodeConnectConductButton;
    this.layoutBarcodeConnectConductContainer = layoutBarcodeConnectConductContainer;
    this.layoutBarcodeConnectConductImage = layoutBarcodeConnectConductImage;
    this.layoutBarcodeConnectConductText = layoutBarcodeConnectConductText;
    this.layoutBarcodeConnectModeTextIndicator = layoutBarcodeConnectModeTextIndicator;
    this.taskHelpText = taskHelpText;
    this.taskInterrupterButton = taskInterrupterButton;
    this.taskProgressBar = taskProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarcodeConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarcodeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it. Attachment is left
    // to the next step so that the root view itself, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.layout_barcode_connect, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarcodeConnectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with id still
    // holding the failing resource id. For example, if task_help_text is absent, the first seven
    // lookups succeed, id is left at R.id.task_help_text, and the break lands on the error path
    // below.
    missingId: {
      id = R.id.container_task;
      RelativeLayout containerTask = ViewBindings.findChildViewById(rootView, id);
      if (containerTask == null) {
        break missingId;
      }

      id = R.id.layout_barcode_connect_barcode_view;
      DecoratedBarcodeView layoutBarcodeConnectBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeConnectBarcodeView == null) {
        break missingId;
      }

      id = R.id.layout_barcode_connect_conduct_button;
      AppCompatButton layoutBarcodeConnectConductButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeConnectConductButton == null) {
        break missingId;
      }

      id = R.id.layout_barcode_connect_conduct_container;
      LinearLayout layoutBarcodeConnectConductContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeConnectConductContainer == null) {
        break missingId;
      }

      id = R.id.layout_barcode_connect_conduct_image;
      ImageView layoutBarcodeConnectConductImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeConnectConductImage == null) {
        break missingId;
      }

      id = R.id.layout_barcode_connect_conduct_text;
      TextView layoutBarcodeConnectConductText = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeConnectConductText == null) {
        break missingId;
      }

      id = R.id.layout_barcode_connect_mode_text_indicator;
      ImageView layoutBarcodeConnectModeTextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeConnectModeTextIndicator == null) {
        break missingId;
      }

      id = R.id.task_help_text;
      TextView taskHelpText = ViewBindings.findChildViewById(rootView, id);
      if (taskHelpText == null) {
        break missingId;
      }

      id = R.id.task_interrupter_button;
      AppCompatButton taskInterrupterButton = ViewBindings.findChildViewById(rootView, id);
      if (taskInterrupterButton == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      ProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new LayoutBarcodeConnectBinding((FrameLayout) rootView, containerTask,
          layoutBarcodeConnectBarcodeView, layoutBarcodeConnectConductButton,
          layoutBarcodeConnectConductContainer, layoutBarcodeConnectConductImage,
          layoutBarcodeConnectConductText, layoutBarcodeConnectModeTextIndicator, taskHelpText,
          taskInterrupterButton, taskProgressBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
