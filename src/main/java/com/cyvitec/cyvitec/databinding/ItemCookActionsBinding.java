/*
 * Binds the item_cook_actions layout, a ConstraintLayout with two MaterialCardView children and a
 * divider. inflate inflates the layout and hands it to bind, which looks up createCard, divider
 * and scanCard in that order. If all are found it builds the binding; otherwise it throws with the
 * resource name of the first absent view.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvitec.cyvitec.R;

public final class ItemCookActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView createCard;

  /**
   * Typed as plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCardView scanCard;

  private ItemCookActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView createCard, @NonNull View divider,
      @NonNull MaterialCardView scanCard) {
    this.rootView = rootView;
    this.createCard = createCard;
    this.divider = divider;
    this.scanCard = scanCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCookActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cook_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookActionsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.createCard;
      MaterialCardView createCard = ViewBindings.findChildViewById(rootView, id);
      if (createCard == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById infers its return type from the variable, so the lookup accepts any View
      // here, while the card lookups carry a MaterialCardView type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.scanCard;
      MaterialCardView scanCard = ViewBindings.findChildViewById(rootView, id);
      if (scanCard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast comes after all three lookups, so a missing
      // child is reported before a wrong root type.
      return new ItemCookActionsBinding((ConstraintLayout) rootView, createCard, divider, scanCard);
    }
    // For example, with createCard and divider present but scanCard absent, id equals
    // R.id.scanCard and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
