/*
 * Binds the device_list_item layout: a ConstraintLayout root containing imageView25, two text
 * views named ovenMacAddress and ovenNameTextView, and a pairOvenButton of type
 * OutlineOrangeButton. Both inflate overloads end in bind, which finds each child under the root,
 * stops at the first absent one, and otherwise builds a binding whose final fields stay fixed for
 * its life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.OutlineOrangeButton;

public final class DeviceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final TextView ovenMacAddress;

  @NonNull
  public final TextView ovenNameTextView;

  @NonNull
  public final OutlineOrangeButton pairOvenButton;

  private DeviceListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView25,
      @NonNull TextView ovenMacAddress, @NonNull TextView ovenNameTextView,
      @NonNull OutlineOrangeButton pairOvenButton) {
    this.rootView = rootView;
    this.imageView25 = imageView25;
    this.ovenMacAddress = ovenMacAddress;
    this.ovenNameTextView = ovenNameTextView;
    this.pairOvenButton = pairOvenButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and handled separately, so the root is added to parent only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run imageView25, ovenMacAddress, ovenNameTextView, pairOvenButton; if imageView25 is
    // absent, none of the later IDs are checked and the message names imageView25 alone.
    missingId: {
      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.ovenMacAddress;
      TextView ovenMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (ovenMacAddress == null) {
        break missingId;
      }

      id = R.id.ovenNameTextView;
      TextView ovenNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (ovenNameTextView == null) {
        break missingId;
      }

      id = R.id.pairOvenButton;
      OutlineOrangeButton pairOvenButton = ViewBindings.findChildViewById(rootView, id);
      if (pairOvenButton == null) {
        break missingId;
      }

      return new DeviceListItemBinding((ConstraintLayout) rootView, imageView25, ovenMacAddress,
          ovenNameTextView, pairOvenButton);
    }
    // getResourceName gives the full resource name of the failed ID, so the message reads the
    // fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
