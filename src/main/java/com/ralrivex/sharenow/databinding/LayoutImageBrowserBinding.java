/*
 * Resolves ten required views under a ConstraintLayout root into final fields for the
 * layout_image_browser layout. One of them, emptyView, is a nested LayoutEmptyContentBinding
 * rather than a plain view. Both inflate overloads inflate without attaching, add the root to the
 * parent if asked, and then call bind. bind looks up each id in a fixed order and throws on the
 * first one it cannot find.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class LayoutImageBrowserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * A child binding whose root is the view with id emptyView, so its own fields are reached
   * through it.
   */
  @NonNull
  public final LayoutEmptyContentBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView selectionAll;

  @NonNull
  public final Chip showFolders;

  @NonNull
  public final Chip showImages;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  private LayoutImageBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull ChipGroup chipGroup,
      @NonNull LayoutEmptyContentBinding emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull ImageView selectionAll, @NonNull Chip showFolders,
      @NonNull Chip showImages, @NonNull TextView title, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.chipGroup = chipGroup;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.selectionAll = selectionAll;
    this.showFolders = showFolders;
    this.showImages = showImages;
    this.title = title;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root rather than the
    // parent, which is the view bind needs; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_image_browser, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageBrowserBinding bind(@NonNull View rootView) {
    // id always holds the most recent id tried, so the exception after the block names the exact
    // view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, which makes the
    // throw below the only way out on failure.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout is bound at once, so a view missing inside it raises an exception from
      // LayoutEmptyContentBinding.bind before the remaining ids here are checked.
      LayoutEmptyContentBinding binding_emptyView = LayoutEmptyContentBinding.bind(emptyView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selectionAll;
      ImageView selectionAll = ViewBindings.findChildViewById(rootView, id);
      if (selectionAll == null) {
        break missingId;
      }

      id = R.id.show_folders;
      Chip showFolders = ViewBindings.findChildViewById(rootView, id);
      if (showFolders == null) {
        break missingId;
      }

      id = R.id.show_images;
      Chip showImages = ViewBindings.findChildViewById(rootView, id);
      if (showImages == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutImageBrowserBinding((ConstraintLayout) rootView, adFrame, chipGroup,
          binding_emptyView, recyclerView, searchView, selectionAll, showFolders, showImages, title,
          titleText);
    }
    // For example, if the recyclerView lookup fails, id is R.id.recyclerView, and getResourceName
    // yields its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
