/*
 * Binds the extra-meals bottom sheet layout: a ConstraintLayout with an add button, an extra-cost
 * text, a RecyclerView, a title view, an addMealsBottomXMore text and a dismiss image. Inflation
 * runs through the three-argument inflate, which calls bind. bind looks up all six children by ID
 * in declaration order and builds the binding only when each is present. The binding sets no
 * adapter on the RecyclerView, so callers attach their own. A failure surfaces as a
 * NullPointerException naming the first missing ID.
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
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class ExtraMealsBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Orange2PillButton addMealsBottomAddButton;

  @NonNull
  public final TextView addMealsBottomExtraCost;

  @NonNull
  public final RecyclerView addMealsBottomSheetRecyclerView;

  /**
   * Typed as plain View, so callers get only View methods on the title unless they cast.
   */
  @NonNull
  public final View addMealsBottomTitle;

  @NonNull
  public final TextView addMealsBottomXMore;

  @NonNull
  public final ImageView addMoreDismiss;

  private ExtraMealsBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Orange2PillButton addMealsBottomAddButton,
      @NonNull TextView addMealsBottomExtraCost,
      @NonNull RecyclerView addMealsBottomSheetRecyclerView, @NonNull View addMealsBottomTitle,
      @NonNull TextView addMealsBottomXMore, @NonNull ImageView addMoreDismiss) {
    this.rootView = rootView;
    this.addMealsBottomAddButton = addMealsBottomAddButton;
    this.addMealsBottomExtraCost = addMealsBottomExtraCost;
    this.addMealsBottomSheetRecyclerView = addMealsBottomSheetRecyclerView;
    this.addMealsBottomTitle = addMealsBottomTitle;
    this.addMealsBottomXMore = addMealsBottomXMore;
    this.addMoreDismiss = addMoreDismiss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraMealsBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraMealsBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the ConstraintLayout root. The root is added to the
    // parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.extra_meals_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraMealsBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks out of this block, skipping the return. For
    // example, with only addMoreDismiss missing, the five earlier lookups succeed, id becomes
    // R.id.addMoreDismiss, and the exception names it.
    missingId: {
      Orange2PillButton addMealsBottomAddButton = ViewBindings.findChildViewById(rootView, R.id.addMealsBottomAddButton);
      if (addMealsBottomAddButton == null) {
        id = R.id.addMealsBottomAddButton;
        break missingId;
      }

      TextView addMealsBottomExtraCost = ViewBindings.findChildViewById(rootView, R.id.addMealsBottomExtraCost);
      if (addMealsBottomExtraCost == null) {
        id = R.id.addMealsBottomExtraCost;
        break missingId;
      }

      RecyclerView addMealsBottomSheetRecyclerView = ViewBindings.findChildViewById(rootView, R.id.addMealsBottomSheetRecyclerView);
      if (addMealsBottomSheetRecyclerView == null) {
        id = R.id.addMealsBottomSheetRecyclerView;
        break missingId;
      }

      View addMealsBottomTitle = ViewBindings.findChildViewById(rootView, R.id.addMealsBottomTitle);
      if (addMealsBottomTitle == null) {
        id = R.id.addMealsBottomTitle;
        break missingId;
      }

      TextView addMealsBottomXMore = ViewBindings.findChildViewById(rootView, R.id.addMealsBottomXMore);
      if (addMealsBottomXMore == null) {
        id = R.id.addMealsBottomXMore;
        break missingId;
      }

      ImageView addMoreDismiss = ViewBindings.findChildViewById(rootView, R.id.addMoreDismiss);
      if (addMoreDismiss == null) {
        id = R.id.addMoreDismiss;
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if bind is handed a root of
      // another type.
      return new ExtraMealsBottomSheetLayoutBinding((ConstraintLayout) rootView,
          addMealsBottomAddButton, addMealsBottomExtraCost, addMealsBottomSheetRecyclerView,
          addMealsBottomTitle, addMealsBottomXMore, addMoreDismiss);
    }
    // getResourceName gives the full package:type/entry name, so the message points to the exact
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
