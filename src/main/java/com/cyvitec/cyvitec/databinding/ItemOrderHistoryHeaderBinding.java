/*
 * Binds the item_order_history_header layout, a ConstraintLayout with two TextViews and two
 * GreyButtons, to typed public fields. inflate inflates the layout and passes it to bind. bind
 * looks up dateText, receiptButton, statusText and trackButton in order. It constructs the binding
 * only once all four are found; otherwise it throws with the name of the first missing id.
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
import com.cyvitec.cyvitec.core.compose.xmlviews.GreyButton;

public final class ItemOrderHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  /**
   * receiptButton and trackButton share the GreyButton type, so only their ids tell them apart.
   */
  @NonNull
  public final GreyButton receiptButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final GreyButton trackButton;

  private ItemOrderHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateText, @NonNull GreyButton receiptButton, @NonNull TextView statusText,
      @NonNull GreyButton trackButton) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.receiptButton = receiptButton;
    this.statusText = statusText;
    this.trackButton = trackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_order_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookup order decides which missing view is reported: with both buttons absent, the error
    // names receiptButton, because it is searched before trackButton.
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.receiptButton;
      GreyButton receiptButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.trackButton;
      GreyButton trackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups succeed.
      return new ItemOrderHistoryHeaderBinding((ConstraintLayout) rootView, dateText, receiptButton,
          statusText, trackButton);
    }
    // getResourceName resolves the int left in id to its resource name, for example the name of
    // statusText when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
