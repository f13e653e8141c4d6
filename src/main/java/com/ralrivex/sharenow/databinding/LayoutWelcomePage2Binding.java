/*
 * Resolves the layout_welcome_page_2 layout into fields: a ConstraintLayout root with a
 * LinearLayout, an included header, ten ImageViews and two TextViews. inflate builds the tree and
 * calls bind, which looks up each child by id inside a labeled block and exits at the first one
 * missing so its id can be named in a NullPointerException. The included header is not held as a
 * plain view: bind finds its root and builds a nested HeaderDefaultDevice2Binding from it, exposed
 * as mainContainer. Only a fully resolved set of views produces a binding.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class LayoutWelcomePage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutProfile;

  /**
   * Holds the nested binding built in bind from the view with id mainContainer, not that view
   * itself.
   */
  @NonNull
  public final HeaderDefaultDevice2Binding mainContainer;

  @NonNull
  public final ImageView pMale1;

  @NonNull
  public final ImageView pMale10;

  @NonNull
  public final ImageView pMale2;

  @NonNull
  public final ImageView pMale3;

  @NonNull
  public final ImageView pMale4;

  @NonNull
  public final ImageView pMale5;

  @NonNull
  public final ImageView pMale6;

  @NonNull
  public final ImageView pMale7;

  @NonNull
  public final ImageView pMale8;

  @NonNull
  public final ImageView pMale9;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvProfileName;

  private LayoutWelcomePage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutProfile, @NonNull HeaderDefaultDevice2Binding mainContainer,
      @NonNull ImageView pMale1, @NonNull ImageView pMale10, @NonNull ImageView pMale2,
      @NonNull ImageView pMale3, @NonNull ImageView pMale4, @NonNull ImageView pMale5,
      @NonNull ImageView pMale6, @NonNull ImageView pMale7, @NonNull ImageView pMale8,
      @NonNull ImageView pMale9, @NonNull TextView tvProfile, @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.layoutProfile = layoutProfile;
    this.mainContainer = mainContainer;
    this.pMale1 = pMale1;
    this.pMale10 = pMale10;
    this.pMale2 = pMale2;
    this.pMale3 = pMale3;
    this.pMale4 = pMale4;
    this.pMale5 = pMale5;
    this.pMale6 = pMale6;
    this.pMale7 = pMale7;
    this.pMale8 = pMale8;
    this.pMale9 = pMale9;
    this.tvProfile = tvProfile;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomePage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches it when asked, so the returned binding
    // always wraps the layout root.
    View root = inflater.inflate(R.layout.layout_welcome_page_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomePage2Binding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_profile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      // Looked up as a plain View because it is handed straight to the nested binding's bind below
      // rather than stored.
      View mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      // Runs before the pMale lookups, so anything HeaderDefaultDevice2Binding.bind throws
      // surfaces before later missing views are checked.
      HeaderDefaultDevice2Binding binding_mainContainer = HeaderDefaultDevice2Binding.bind(mainContainer);

      // The image lookups run in the order pMale1, pMale10, then pMale2 through pMale9; with both
      // pMale2 and pMale10 missing, pMale10 is the id reported, since it is checked first.
      id = R.id.pMale1;
      ImageView pMale1 = ViewBindings.findChildViewById(rootView, id);
      if (pMale1 == null) {
        break missingId;
      }

      id = R.id.pMale10;
      ImageView pMale10 = ViewBindings.findChildViewById(rootView, id);
      if (pMale10 == null) {
        break missingId;
      }

      id = R.id.pMale2;
      ImageView pMale2 = ViewBindings.findChildViewById(rootView, id);
      if (pMale2 == null) {
        break missingId;
      }

      id = R.id.pMale3;
      ImageView pMale3 = ViewBindings.findChildViewById(rootView, id);
      if (pMale3 == null) {
        break missingId;
      }

      id = R.id.pMale4;
      ImageView pMale4 = ViewBindings.findChildViewById(rootView, id);
      if (pMale4 == null) {
        break missingId;
      }

      id = R.id.pMale5;
      ImageView pMale5 = ViewBindings.findChildViewById(rootView, id);
      if (pMale5 == null) {
        break missingId;
      }

      id = R.id.pMale6;
      ImageView pMale6 = ViewBindings.findChildViewById(rootView, id);
      if (pMale6 == null) {
        break missingId;
      }

      id = R.id.pMale7;
      ImageView pMale7 = ViewBindings.findChildViewById(rootView, id);
      if (pMale7 == null) {
        break missingId;
      }

      id = R.id.pMale8;
      ImageView pMale8 = ViewBindings.findChildViewById(rootView, id);
      if (pMale8 == null) {
        break missingId;
      }

      id = R.id.pMale9;
      ImageView pMale9 = ViewBindings.findChildViewById(rootView, id);
      if (pMale9 == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the nested header binding in place of the
      // raw view and the root cast to ConstraintLayout.
      return new LayoutWelcomePage2Binding((ConstraintLayout) rootView, layoutProfile,
          binding_mainContainer, pMale1, pMale10, pMale2, pMale3, pMale4, pMale5, pMale6, pMale7,
          pMale8, pMale9, tvProfile, tvProfileName);
    }
    // Reached only through a break, so id is the last one assigned, the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
