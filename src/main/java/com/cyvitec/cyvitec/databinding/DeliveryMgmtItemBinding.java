/*
 * Binds the delivery_mgmt_item layout, a ConstraintLayout root with a day text, a quantity text,
 * an edit NewOrangeOnOrangeButton and an unskip Orange2PillButton. inflate loads the layout and
 * forwards the root to bind, which resolves all four children before building the binding with its
 * final fields.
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
import com.cyvitec.cyvitec.core.compose.xmlviews.NewOrangeOnOrangeButton;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class DeliveryMgmtItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliverMgmtDay;

  @NonNull
  public final NewOrangeOnOrangeButton deliveryMgmtEdit;

  @NonNull
  public final TextView deliveryMgmtQty;

  @NonNull
  public final Orange2PillButton deliveryMgmtUnskip;

  private DeliveryMgmtItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliverMgmtDay, @NonNull NewOrangeOnOrangeButton deliveryMgmtEdit,
      @NonNull TextView deliveryMgmtQty, @NonNull Orange2PillButton deliveryMgmtUnskip) {
    this.rootView = rootView;
    this.deliverMgmtDay = deliverMgmtDay;
    this.deliveryMgmtEdit = deliveryMgmtEdit;
    this.deliveryMgmtQty = deliveryMgmtQty;
    this.deliveryMgmtUnskip = deliveryMgmtUnskip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryMgmtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryMgmtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout parameters are resolved against it;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.delivery_mgmt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryMgmtItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id is assigned before every lookup so the code after the block can name the failed child;
    // with deliverMgmtDay and deliveryMgmtEdit present but deliveryMgmtQty absent, the thrown
    // message names deliveryMgmtQty, and deliveryMgmtUnskip is never searched.
    missingId: {
      id = R.id.deliverMgmtDay;
      TextView deliverMgmtDay = ViewBindings.findChildViewById(rootView, id);
      if (deliverMgmtDay == null) {
        break missingId;
      }

      id = R.id.deliveryMgmtEdit;
      NewOrangeOnOrangeButton deliveryMgmtEdit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMgmtEdit == null) {
        break missingId;
      }

      id = R.id.deliveryMgmtQty;
      TextView deliveryMgmtQty = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMgmtQty == null) {
        break missingId;
      }

      id = R.id.deliveryMgmtUnskip;
      Orange2PillButton deliveryMgmtUnskip = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMgmtUnskip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups succeed; a root of
      // another type throws ClassCastException here.
      return new DeliveryMgmtItemBinding((ConstraintLayout) rootView, deliverMgmtDay,
          deliveryMgmtEdit, deliveryMgmtQty, deliveryMgmtUnskip);
    }
    // Missing children surface as a NullPointerException, never as a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
