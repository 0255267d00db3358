/*
 * Wraps the assist_detail_header_item layout: a ConstraintLayout root exposed as both rootView and
 * container, an ImageView and a TextView. The inflate overloads feed the root to bind, which casts
 * the root to the container first and then finds the two children. It returns the binding or
 * throws for the first absent id.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

public final class AssistDetailHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; it comes from casting the root, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView disclosureImageView;

  @NonNull
  public final TextView recipeTitleTextView;

  /**
   * The root arrives twice, as rootView and as container, so both fields point to one view.
   */
  private AssistDetailHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView disclosureImageView,
      @NonNull TextView recipeTitleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.disclosureImageView = disclosureImageView;
    this.recipeTitleTextView = recipeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistDetailHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root has no parent and no parent layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistDetailHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item root as the value for bind; attaching by
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.assist_detail_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistDetailHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even if both child views are also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Checked before recipeTitleTextView, so when both are absent the error names
      // disclosureImageView.
      id = R.id.disclosureImageView;
      ImageView disclosureImageView = ViewBindings.findChildViewById(rootView, id);
      if (disclosureImageView == null) {
        break missingId;
      }

      id = R.id.recipeTitleTextView;
      TextView recipeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitleTextView == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail, since the container cast above already
      // succeeded.
      return new AssistDetailHeaderItemBinding((ConstraintLayout) rootView, container,
          disclosureImageView, recipeTitleTextView);
    }
    // id holds the lookup that failed; its resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
