/*
 * Binds the item_no_oven layout, a FrameLayout holding a MaterialCardView, a TextView and an
 * Orange2PillButton. inflate inflates the layout and calls bind. bind looks up createCard,
 * noOvenText and ovenFragPairOvenButton in that order. It builds the binding only when all three
 * exist and otherwise throws with the first missing id's resource name.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class ItemNoOvenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * R.id.createCard is the same constant the cook-actions binding uses, because id resources are
   * shared app-wide; the lookup is still limited to views under this root.
   */
  @NonNull
  public final MaterialCardView createCard;

  @NonNull
  public final TextView noOvenText;

  @NonNull
  public final Orange2PillButton ovenFragPairOvenButton;

  private ItemNoOvenBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView createCard,
      @NonNull TextView noOvenText, @NonNull Orange2PillButton ovenFragPairOvenButton) {
    this.rootView = rootView;
    this.createCard = createCard;
    this.noOvenText = noOvenText;
    this.ovenFragPairOvenButton = ovenFragPairOvenButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoOvenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoOvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true relies on a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.item_no_oven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoOvenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // A null from any lookup leaves the block at once, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.createCard;
      MaterialCardView createCard = ViewBindings.findChildViewById(rootView, id);
      if (createCard == null) {
        break missingId;
      }

      id = R.id.noOvenText;
      TextView noOvenText = ViewBindings.findChildViewById(rootView, id);
      if (noOvenText == null) {
        break missingId;
      }

      id = R.id.ovenFragPairOvenButton;
      Orange2PillButton ovenFragPairOvenButton = ViewBindings.findChildViewById(rootView, id);
      if (ovenFragPairOvenButton == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException if the layout uses
      // another type.
      return new ItemNoOvenBinding((FrameLayout) rootView, createCard, noOvenText,
          ovenFragPairOvenButton);
    }
    // If noOvenText is absent, id holds R.id.noOvenText when the block ends, so that name appears
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
