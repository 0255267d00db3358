/*
 * Binds the dialog_delivery_modified layout, a LinearLayout root with one TextView, dateOfChanges.
 * inflate loads the layout and passes its root to bind, which looks up that child and builds the
 * binding or throws with its ID.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

public final class DialogDeliveryModifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateOfChanges;

  private DialogDeliveryModifiedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateOfChanges) {
    this.rootView = rootView;
    this.dateOfChanges = dateOfChanges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryModifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryModifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; when attachToParent is true, addView does so, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_delivery_modified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryModifiedBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.dateOfChanges;
      TextView dateOfChanges = ViewBindings.findChildViewById(rootView, id);
      if (dateOfChanges == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogDeliveryModifiedBinding((LinearLayout) rootView, dateOfChanges);
    }
    // dateOfChanges is the only lookup, so the message here always names its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
