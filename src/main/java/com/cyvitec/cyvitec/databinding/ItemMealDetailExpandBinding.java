/*
 * Binds the item_meal_detail_expand layout: a ConstraintLayout root with a divider, an ImageView,
 * a RecyclerView and a TextView. The root is also exposed as the public mealDetailExpandRoot
 * field. inflate inflates the layout and calls bind. bind looks up the divider, icon, sub-view
 * list and title in order, casts the root between the second and third lookups, and throws with
 * the first missing id's name. Ids written with underscores, such as mealDetailExpand_icon, map to
 * camel-case fields such as mealDetailExpandIcon.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

public final class ItemMealDetailExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View detailRecyclerViewDivider;

  @NonNull
  public final ImageView mealDetailExpandIcon;

  /**
   * Same object as rootView; bind fills it from the root, not by searching children.
   */
  @NonNull
  public final ConstraintLayout mealDetailExpandRoot;

  /**
   * The binding only locates this RecyclerView; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView mealDetailExpandSubViews;

  @NonNull
  public final TextView mealDetailExpandTitle;

  private ItemMealDetailExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull View detailRecyclerViewDivider, @NonNull ImageView mealDetailExpandIcon,
      @NonNull ConstraintLayout mealDetailExpandRoot,
      @NonNull RecyclerView mealDetailExpandSubViews, @NonNull TextView mealDetailExpandTitle) {
    this.rootView = rootView;
    this.detailRecyclerViewDivider = detailRecyclerViewDivider;
    this.mealDetailExpandIcon = mealDetailExpandIcon;
    this.mealDetailExpandRoot = mealDetailExpandRoot;
    this.mealDetailExpandSubViews = mealDetailExpandSubViews;
    this.mealDetailExpandTitle = mealDetailExpandTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealDetailExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealDetailExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_meal_detail_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealDetailExpandBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.detailRecyclerViewDivider;
      View detailRecyclerViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerViewDivider == null) {
        break missingId;
      }

      id = R.id.mealDetailExpand_icon;
      ImageView mealDetailExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (mealDetailExpandIcon == null) {
        break missingId;
      }

      // The root needs no lookup and cannot trigger the missing-view error, but a
      // non-ConstraintLayout root throws ClassCastException here, before the sub-view and title
      // are searched.
      ConstraintLayout mealDetailExpandRoot = (ConstraintLayout) rootView;

      id = R.id.mealDetailExpand_subViews;
      RecyclerView mealDetailExpandSubViews = ViewBindings.findChildViewById(rootView, id);
      if (mealDetailExpandSubViews == null) {
        break missingId;
      }

      id = R.id.mealDetailExpand_title;
      TextView mealDetailExpandTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealDetailExpandTitle == null) {
        break missingId;
      }

      // rootView and mealDetailExpandRoot are the same view, passed twice so both fields are set.
      return new ItemMealDetailExpandBinding((ConstraintLayout) rootView,
          detailRecyclerViewDivider, mealDetailExpandIcon, mealDetailExpandRoot,
          mealDetailExpandSubViews, mealDetailExpandTitle);
    }
    // If mealDetailExpand_title is absent, id is R.id.mealDetailExpand_title and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
