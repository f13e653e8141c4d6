/*
 * Gives typed access to the views of the list_music layout: a SelectionIllustratorImageView, the
 * album, artist and title texts, a selector image and helper views. bind resolves each id once in
 * a fixed order, uses the RelativeLayout root itself as musicLayout, and stores everything in
 * final fields. inflate only inflates the layout and then calls bind. A missing id stops binding
 * with a NullPointerException that names it.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;
import com.syvonia.sharenow.view.SelectionIllustratorImageView;

/**
 * A view binding class for the view R.layout.list_music
 */
public final class ListMusicBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind accepts only a SelectionIllustratorImageView under this id; a view of another class with
   * the same id throws ClassCastException during the lookup.
   */
  @NonNull
  public final SelectionIllustratorImageView layoutImage;

  @NonNull
  public final LinearLayout linear;

  /**
   * Same object as rootView; bind takes it from the root instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout musicLayout;

  @NonNull
  public final ImageView selector;

  @NonNull
  public final TextView textSeparator1;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, so this id may name any view class.
   */
  @NonNull
  public final View view;

  private ListMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectionIllustratorImageView layoutImage, @NonNull LinearLayout linear,
      @NonNull RelativeLayout musicLayout, @NonNull ImageView selector,
      @NonNull TextView textSeparator1, @NonNull TextView tvAlbum, @NonNull TextView tvArtist,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.layoutImage = layoutImage;
    this.linear = linear;
    this.musicLayout = musicLayout;
    this.selector = selector;
    this.textSeparator1 = textSeparator1;
    this.tvAlbum = tvAlbum;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes take no effect until the caller
    // attaches it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // since addView is called on it next.
    View root = inflater.inflate(R.layout.list_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_image;
      SelectionIllustratorImageView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The cast comes after the layout_image and linear lookups, so either of those being missing
      // is reported before a wrong root type is.
      RelativeLayout musicLayout = (RelativeLayout) rootView;

      id = R.id.selector;
      ImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.textSeparator1;
      TextView textSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (textSeparator1 == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only with every view found; musicLayout and the root field are the same instance.
      return new ListMusicBinding((RelativeLayout) rootView, layoutImage, linear, musicLayout,
          selector, textSeparator1, tvAlbum, tvArtist, tvTitle, view);
    }
    // If, for instance, every view but tvArtist exists, id is R.id.tvArtist here and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
