/*
 * Binds the item_receipt_line layout, a ConstraintLayout root with two TextViews for a line's
 * title and price. Both inflate methods end in bind, which looks up both children by id and throws
 * if either is missing. Otherwise it returns a binding holding final references to the root and
 * both text views.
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

public final class ItemReceiptLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lineItemPrice;

  @NonNull
  public final TextView lineItemTitle;

  private ItemReceiptLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lineItemPrice, @NonNull TextView lineItemTitle) {
    this.rootView = rootView;
    this.lineItemPrice = lineItemPrice;
    this.lineItemTitle = lineItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment off supplies layout params derived from the parent.
    // addView then attaches the root when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_receipt_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. If lineItemPrice is found but lineItemTitle is not, the break
    // leaves id at lineItemTitle and the exception names it.
    missingId: {
      id = R.id.lineItemPrice;
      TextView lineItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (lineItemPrice == null) {
        break missingId;
      }

      id = R.id.lineItemTitle;
      TextView lineItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineItemTitle == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemReceiptLineBinding((ConstraintLayout) rootView, lineItemPrice, lineItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
