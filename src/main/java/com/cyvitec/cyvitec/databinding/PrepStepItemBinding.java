/*
 * Binds one preparation step row, a ConstraintLayout root holding a step text and a direction
 * text. inflate builds it from R.layout.prep_step_item and passes it to bind. bind casts the root,
 * resolves the two texts in order, and either returns a populated instance or throws naming the
 * first missing ID. container and getRoot() return the same root view.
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

public final class PrepStepItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Identical to rootView. bind assigns it from the root cast, so it is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView directionTextView;

  @NonNull
  public final TextView stepTextView;

  /**
   * Private, so only bind creates instances, after both texts are found.
   */
  private PrepStepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView directionTextView,
      @NonNull TextView stepTextView) {
    this.rootView = rootView;
    this.container = container;
    this.directionTextView = directionTextView;
    this.stepTextView = stepTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated row, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.prep_step_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepStepItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type throws ClassCastException first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.directionTextView;
      TextView directionTextView = ViewBindings.findChildViewById(rootView, id);
      if (directionTextView == null) {
        break missingId;
      }

      id = R.id.stepTextView;
      TextView stepTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView == null) {
        break missingId;
      }

      return new PrepStepItemBinding((ConstraintLayout) rootView, container, directionTextView,
          stepTextView);
    }
    // Example: if directionTextView is found but stepTextView is absent, id is R.id.stepTextView,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
