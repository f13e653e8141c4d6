/*
 * Exposes the views of the layout_transfer_explorer layout: a RelativeLayout root with two
 * FrameLayouts, a RecyclerView and a TextView. The inflate overloads create the tree and defer to
 * bind, which looks up the four children by id in a fixed order and stops at the first one
 * missing. The id variable carries that failing id out of the labeled block, where it becomes a
 * resource name for the NullPointerException, so callers get either a fully populated binding or
 * an exception.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class LayoutTransferExplorerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final FrameLayout layoutTransferExplorerFragmentContent;

  @NonNull
  public final RecyclerView layoutTransferExplorerRecycler;

  @NonNull
  public final TextView tvAccept;

  private LayoutTransferExplorerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull FrameLayout layoutTransferExplorerFragmentContent,
      @NonNull RecyclerView layoutTransferExplorerRecycler, @NonNull TextView tvAccept) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.layoutTransferExplorerFragmentContent = layoutTransferExplorerFragmentContent;
    this.layoutTransferExplorerRecycler = layoutTransferExplorerRecycler;
    this.tvAccept = tvAccept;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root; parent, if given, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.layout_transfer_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferExplorerBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the order adFrame, fragment content, recycler, tvAccept; if both the recycler
    // and tvAccept were absent, only the recycler's id would be reported, because the first
    // failure breaks out.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.layout_transfer_explorer_fragment_content;
      FrameLayout layoutTransferExplorerFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferExplorerFragmentContent == null) {
        break missingId;
      }

      id = R.id.layout_transfer_explorer_recycler;
      RecyclerView layoutTransferExplorerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferExplorerRecycler == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      // All four lookups succeeded at this point; the root is cast to RelativeLayout and the found
      // views are passed in constructor order.
      return new LayoutTransferExplorerBinding((RelativeLayout) rootView, adFrame,
          layoutTransferExplorerFragmentContent, layoutTransferExplorerRecycler, tvAccept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
