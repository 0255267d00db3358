/*
 * Binds the activity_order_number_meal_redemption layout: a ConstraintLayout root holding an
 * EditText orderuUID, an Orange2PillButton redeemMealsButton and four TextViews. Callers either
 * inflate the layout or pass an existing root to bind. bind resolves all six children by id in
 * declaration order. The result is either a holder whose public final fields are all non-null, or
 * a NullPointerException naming the first absent id.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class ActivityOrderNumberMealRedemptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText orderuUID;

  @NonNull
  public final Orange2PillButton redeemMealsButton;

  @NonNull
  public final TextView redemptionInstruction;

  @NonNull
  public final TextView redemptionOrderLabel;

  @NonNull
  public final TextView redemptionSubHeader;

  @NonNull
  public final TextView redemptionTitle;

  private ActivityOrderNumberMealRedemptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText orderuUID, @NonNull Orange2PillButton redeemMealsButton,
      @NonNull TextView redemptionInstruction, @NonNull TextView redemptionOrderLabel,
      @NonNull TextView redemptionSubHeader, @NonNull TextView redemptionTitle) {
    this.rootView = rootView;
    this.orderuUID = orderuUID;
    this.redeemMealsButton = redeemMealsButton;
    this.redemptionInstruction = redemptionInstruction;
    this.redemptionOrderLabel = redemptionOrderLabel;
    this.redemptionSubHeader = redemptionSubHeader;
    this.redemptionTitle = redemptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderNumberMealRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderNumberMealRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; root is attached by addView when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_number_meal_redemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderNumberMealRedemptionBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share one labeled block, and each break jumps past the constructor call to
    // the error path with id still set. Example: if redemptionOrderLabel is missing, the three
    // earlier lookups succeed, id is R.id.redemptionOrderLabel at the break, and
    // redemptionSubHeader and redemptionTitle are never looked up.
    missingId: {
      id = R.id.orderuUID;
      EditText orderuUID = ViewBindings.findChildViewById(rootView, id);
      if (orderuUID == null) {
        break missingId;
      }

      id = R.id.redeemMealsButton;
      Orange2PillButton redeemMealsButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemMealsButton == null) {
        break missingId;
      }

      id = R.id.redemptionInstruction;
      TextView redemptionInstruction = ViewBindings.findChildViewById(rootView, id);
      if (redemptionInstruction == null) {
        break missingId;
      }

      id = R.id.redemptionOrderLabel;
      TextView redemptionOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (redemptionOrderLabel == null) {
        break missingId;
      }

      id = R.id.redemptionSubHeader;
      TextView redemptionSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (redemptionSubHeader == null) {
        break missingId;
      }

      id = R.id.redemptionTitle;
      TextView redemptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (redemptionTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the root cast throws
      // ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ActivityOrderNumberMealRedemptionBinding((ConstraintLayout) rootView, orderuUID,
          redeemMealsButton, redemptionInstruction, redemptionOrderLabel, redemptionSubHeader,
          redemptionTitle);
    }
    // Converts the numeric id into its resource name so the message names the view that the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
