/*
 * Wraps the assist_detail_ingredient_item layout: a ConstraintLayout root exposed as both rootView
 * and container, plus two TextViews. The inflate overloads pass the root to bind, which casts it
 * to the container before looking up the two text views. It returns a binding with all fields
 * non-null, or throws for the first missing id.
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

public final class AssistDetailIngredientItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as rootView, obtained from the root in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView recipeTitleTextView;

  /**
   * rootView and container receive the same object from bind.
   */
  private AssistDetailIngredientItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView quantityTextView,
      @NonNull TextView recipeTitleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.quantityTextView = quantityTextView;
    this.recipeTitleTextView = recipeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistDetailIngredientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller or adapter must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistDetailIngredientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root for bind; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.assist_detail_ingredient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistDetailIngredientItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // either text view is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Looked up before recipeTitleTextView, so with both missing the message names
      // quantityTextView.
      id = R.id.quantityTextView;
      TextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.recipeTitleTextView;
      TextView recipeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitleTextView == null) {
        break missingId;
      }

      // Passes the same root as rootView and container; this cast repeats one that already
      // succeeded.
      return new AssistDetailIngredientItemBinding((ConstraintLayout) rootView, container,
          quantityTextView, recipeTitleTextView);
    }
    // Reached only by a break, with id set to the text view that was not found; getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
