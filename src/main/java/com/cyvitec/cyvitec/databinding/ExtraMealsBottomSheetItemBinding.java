/*
 * Binds one item of the extra-meals bottom sheet, a FrameLayout holding an ImageView and a
 * TextView. inflate produces the item's view tree and passes it to bind, which requires both
 * children. bind returns a binding whose fields are never null; a missing child instead ends in a
 * NullPointerException naming it.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

/**
 * This class represents the binding for the "extra_meals_bottom_sheet_item.xml" layout file.
 * It is used for inflating and binding the views defined in the "extra_meals_bottom_sheet_item.xml" layout.
 */
public final class ExtraMealsBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView extraMealBottomImage;

  @NonNull
  public final TextView extraMealEmptyText;

  private ExtraMealsBottomSheetItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView extraMealBottomImage, @NonNull TextView extraMealEmptyText) {
    this.rootView = rootView;
    this.extraMealBottomImage = extraMealBottomImage;
    this.extraMealEmptyText = extraMealEmptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraMealsBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraMealsBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflation build layout params that match that container. The item
    // stays detached unless attachToParent asks otherwise, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.extra_meals_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraMealsBottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so these IDs must
      // sit on children of the FrameLayout.
      ImageView extraMealBottomImage = ViewBindings.findChildViewById(rootView, R.id.extraMealBottomImage);
      if (extraMealBottomImage == null) {
        id = R.id.extraMealBottomImage;
        break missingId;
      }

      TextView extraMealEmptyText = ViewBindings.findChildViewById(rootView, R.id.extraMealEmptyText);
      if (extraMealEmptyText == null) {
        id = R.id.extraMealEmptyText;
        break missingId;
      }

      // Reached only when both lookups succeeded, so the constructor receives non-null views. The
      // root must also be a FrameLayout, or the cast throws ClassCastException.
      return new ExtraMealsBottomSheetItemBinding((FrameLayout) rootView, extraMealBottomImage,
          extraMealEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
