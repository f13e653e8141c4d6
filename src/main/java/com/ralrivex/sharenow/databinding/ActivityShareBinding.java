/*
 * Binds the share layout's views into one holder, so callers reach each view by field instead of
 * looking it up again. Either inflate method builds the layout and passes its root to bind. bind
 * looks up the six child views by id and builds the holder only when all of them are present.
 * Otherwise it throws and names the first id it could not find. Instances are immutable, are
 * created only through bind, and getRoot returns the root ConstraintLayout for use as content.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textMain;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull AppCompatButton cancelButton, @NonNull ProgressBar progressBar,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView textMain) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.text1 = text1;
    this.text2 = text2;
    this.textMain = textMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated with no parent to supply layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching and then adds the root by hand. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textMain;
      TextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top view is not a ConstraintLayout fails with a
      // ClassCastException instead of the missing-view message.
      return new ActivityShareBinding((ConstraintLayout) rootView, adFrame, cancelButton,
          progressBar, text1, text2, textMain);
    }
    // Turns the numeric id into a resource name of the form package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
