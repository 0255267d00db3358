/*
 * Binds the nutrition item layout: a ConstraintLayout root holding a quantity TextView and a title
 * TextView, each exposed as a final field. inflate builds the view tree and hands it to bind,
 * which looks up both children in order and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class AssistDetailNutritionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView recipeTitleTextView;

  private AssistDetailNutritionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView quantityTextView, @NonNull TextView recipeTitleTextView) {
    this.rootView = rootView;
    this.quantityTextView = quantityTextView;
    this.recipeTitleTextView = recipeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistDetailNutritionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistDetailNutritionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view; the explicit addView below adds it only on request.
    View root = inflater.inflate(R.layout.assist_detail_nutrition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistDetailNutritionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss: if quantityTextView is absent,
      // recipeTitleTextView is never searched and the message names quantityTextView.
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

      return new AssistDetailNutritionItemBinding((ConstraintLayout) rootView, quantityTextView,
          recipeTitleTextView);
    }
    // Reached only through a break, with id holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
