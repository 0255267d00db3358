/*
 * Binds one payment source row, a RelativeLayout root holding a card type image, a default marker
 * image and a text for the card's last digits. inflate builds it from
 * R.layout.payment_source_list_item and passes it to bind. bind casts the root and then resolves
 * three children by their snake_case IDs, throwing at the first one missing. The root is exposed
 * both as contPaymentSource and through getRoot().
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

public final class PaymentSourceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken from the root cast in bind rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout contPaymentSource;

  /**
   * Looked up under R.id.img_card_type. The field and the layout ID differ in case style, so
   * searches by one name will not find the other.
   */
  @NonNull
  public final ImageView imgCardType;

  @NonNull
  public final ImageView imgIsDefault;

  @NonNull
  public final TextView txtCardLast4;

  /**
   * Private, so every instance comes from bind with all views resolved.
   */
  private PaymentSourceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contPaymentSource, @NonNull ImageView imgCardType,
      @NonNull ImageView imgIsDefault, @NonNull TextView txtCardLast4) {
    this.rootView = rootView;
    this.contPaymentSource = contPaymentSource;
    this.imgCardType = imgCardType;
    this.imgIsDefault = imgIsDefault;
    this.txtCardLast4 = txtCardLast4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSourceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSourceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the row root and not the parent.
    View root = inflater.inflate(R.layout.payment_source_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSourceListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a wrong root type fails with ClassCastException before any ID
      // lookup.
      RelativeLayout contPaymentSource = (RelativeLayout) rootView;

      id = R.id.img_card_type;
      ImageView imgCardType = ViewBindings.findChildViewById(rootView, id);
      if (imgCardType == null) {
        break missingId;
      }

      id = R.id.img_is_default;
      ImageView imgIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgIsDefault == null) {
        break missingId;
      }

      id = R.id.txt_card_last_4;
      TextView txtCardLast4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCardLast4 == null) {
        break missingId;
      }

      return new PaymentSourceListItemBinding((RelativeLayout) rootView, contPaymentSource,
          imgCardType, imgIsDefault, txtCardLast4);
    }
    // Example: if img_card_type and img_is_default are found but txt_card_last_4 is not, id holds
    // R.id.txt_card_last_4, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
