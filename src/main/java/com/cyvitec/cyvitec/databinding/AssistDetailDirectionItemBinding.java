/*
 * Wraps the assist_detail_direction_item layout: a ConstraintLayout root exposed both as rootView
 * and as container, plus an ImageView and two TextViews. The inflate overloads hand the root to
 * bind, which looks up three children, takes container from the root itself and either builds the
 * binding or throws naming the first missing id.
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

public final class AssistDetailDirectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView completionImageView;

  /**
   * The same object as rootView, taken from the root in bind rather than found among its children.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView directionTextView;

  @NonNull
  public final TextView stepTextView;

  /**
   * Receives the root twice, once as rootView and once as container.
   */
  private AssistDetailDirectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completionImageView, @NonNull ConstraintLayout container,
      @NonNull TextView directionTextView, @NonNull TextView stepTextView) {
    this.rootView = rootView;
    this.completionImageView = completionImageView;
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
  public static AssistDetailDirectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and without parent layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistDetailDirectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, reaches bind; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assist_detail_direction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistDetailDirectionItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // On leaving by break, id names the lookup that returned null.
    missingId: {
      id = R.id.completionImageView;
      ImageView completionImageView = ViewBindings.findChildViewById(rootView, id);
      if (completionImageView == null) {
        break missingId;
      }

      // No lookup is needed, because the root itself is the container. This cast runs after the
      // completionImageView check, so a non-ConstraintLayout root without that image view throws
      // NullPointerException, while one that has it throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.directionTextView;
      TextView directionTextView = ViewBindings.findChildViewById(rootView, id);
      if (directionTextView == null) {
        break missingId;
      }

      // Last in order, so it is reported only when the image view and directionTextView were both
      // found.
      id = R.id.stepTextView;
      TextView stepTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView == null) {
        break missingId;
      }

      return new AssistDetailDirectionItemBinding((ConstraintLayout) rootView, completionImageView,
          container, directionTextView, stepTextView);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
