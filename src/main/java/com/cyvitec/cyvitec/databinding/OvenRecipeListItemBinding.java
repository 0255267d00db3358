/*
 * Binds one oven recipe list row, a ConstraintLayout root holding a divider, an image and a title.
 * inflate builds it from R.layout.oven_recipe_list_item and passes the root to bind. bind casts
 * the root and then resolves three children in order. It throws with the first missing ID's
 * resource name if any lookup fails. containerView and getRoot() refer to the same root view.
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

public final class OvenRecipeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final View cookableDivider;

  @NonNull
  public final ImageView routineImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so only bind constructs instances, after all three lookups succeed.
   */
  private OvenRecipeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull View cookableDivider,
      @NonNull ImageView routineImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.cookableDivider = cookableDivider;
    this.routineImageView = routineImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenRecipeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenRecipeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root. Attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.oven_recipe_list_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenRecipeListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before missing IDs are checked.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.cookableDivider;
      View cookableDivider = ViewBindings.findChildViewById(rootView, id);
      if (cookableDivider == null) {
        break missingId;
      }

      id = R.id.routineImageView;
      ImageView routineImageView = ViewBindings.findChildViewById(rootView, id);
      if (routineImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already held as containerView.
      return new OvenRecipeListItemBinding((ConstraintLayout) rootView, containerView,
          cookableDivider, routineImageView, titleTextView);
    }
    // Example: with cookableDivider and routineImageView present but titleTextView absent, id is
    // R.id.titleTextView, and only that ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
