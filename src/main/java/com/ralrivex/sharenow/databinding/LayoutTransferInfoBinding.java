/*
 * Maps the layout_transfer_info layout to fields: a ScrollView root with six TextViews and a
 * LinearLayout. inflate produces the view tree and passes it to bind, which resolves the seven
 * children by id one after another inside a labeled block. Each lookup first stores its id, so
 * when a view is missing the break leaves that id behind and the code after the block reports it
 * by resource name. A binding is only constructed once every child has been found, so no public
 * field is null.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class LayoutTransferInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView transferInfoFileMime;

  @NonNull
  public final TextView transferInfoFileName;

  @NonNull
  public final TextView transferInfoFileSize;

  @NonNull
  public final TextView transferInfoFileStatus;

  @NonNull
  public final LinearLayout transferInfoIncomingDetailsLayout;

  @NonNull
  public final TextView transferInfoPseudoLocation;

  @NonNull
  public final TextView transferInfoReceivedSize;

  private LayoutTransferInfoBinding(@NonNull ScrollView rootView,
      @NonNull TextView transferInfoFileMime, @NonNull TextView transferInfoFileName,
      @NonNull TextView transferInfoFileSize, @NonNull TextView transferInfoFileStatus,
      @NonNull LinearLayout transferInfoIncomingDetailsLayout,
      @NonNull TextView transferInfoPseudoLocation,
      @NonNull TextView transferInfoReceivedSize) {
    this.rootView = rootView;
    this.transferInfoFileMime = transferInfoFileMime;
    this.transferInfoFileName = transferInfoFileName;
    this.transferInfoFileSize = transferInfoFileSize;
    this.transferInfoFileStatus = transferInfoFileStatus;
    this.transferInfoIncomingDetailsLayout = transferInfoIncomingDetailsLayout;
    this.transferInfoPseudoLocation = transferInfoPseudoLocation;
    this.transferInfoReceivedSize = transferInfoReceivedSize;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout parameters for
    // that parent without adding it; the addView below is where it gets attached.
    View root = inflater.inflate(R.layout.layout_transfer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferInfoBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookup order is mime, name, size, status, incoming details, pseudo location, received size.
    // For example, if only status and received size are absent, id is transfer_info_file_status
    // when the block exits, and received size is never checked.
    missingId: {
      id = R.id.transfer_info_file_mime;
      TextView transferInfoFileMime = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoFileMime == null) {
        break missingId;
      }

      id = R.id.transfer_info_file_name;
      TextView transferInfoFileName = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoFileName == null) {
        break missingId;
      }

      id = R.id.transfer_info_file_size;
      TextView transferInfoFileSize = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoFileSize == null) {
        break missingId;
      }

      id = R.id.transfer_info_file_status;
      TextView transferInfoFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoFileStatus == null) {
        break missingId;
      }

      // If the view with this id is not a LinearLayout, the generic lookup's result fails its cast
      // here with ClassCastException rather than reaching the missing-id message.
      id = R.id.transfer_info_incoming_details_layout;
      LinearLayout transferInfoIncomingDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoIncomingDetailsLayout == null) {
        break missingId;
      }

      id = R.id.transfer_info_pseudo_location;
      TextView transferInfoPseudoLocation = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoPseudoLocation == null) {
        break missingId;
      }

      id = R.id.transfer_info_received_size;
      TextView transferInfoReceivedSize = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoReceivedSize == null) {
        break missingId;
      }

      // The seven found views go to the constructor in the same order they were looked up, with
      // the root cast to ScrollView.
      return new LayoutTransferInfoBinding((ScrollView) rootView, transferInfoFileMime,
          transferInfoFileName, transferInfoFileSize, transferInfoFileStatus,
          transferInfoIncomingDetailsLayout, transferInfoPseudoLocation, transferInfoReceivedSize);
    }
    // Reached only through a break; getResourceName expands the stored id into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
