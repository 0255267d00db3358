/*
 * Wraps the assist_detail_direction_subheader_item layout, a ConstraintLayout root with one
 * required TextView under the recipeTitleTextView id. The inflate overloads and bind work together
 * as in the other bindings: the root is inflated and then checked for that one view.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

/**
 * Shares its field name and view id with the cooking tool item binding, but binds its own layout
 * resource.
 */
public final class AssistDetailDirectionSubheaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recipeTitleTextView;

  private AssistDetailDirectionSubheaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recipeTitleTextView) {
    this.rootView = rootView;
    this.recipeTitleTextView = recipeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistDetailDirectionSubheaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistDetailDirectionSubheaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the item root; the manual addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.assist_detail_direction_subheader_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistDetailDirectionSubheaderItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // A break can only come from the single lookup, so the error always names recipeTitleTextView.
    missingId: {
      id = R.id.recipeTitleTextView;
      TextView recipeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitleTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new AssistDetailDirectionSubheaderItemBinding((ConstraintLayout) rootView,
          recipeTitleTextView);
    }
    // Turns the id into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
