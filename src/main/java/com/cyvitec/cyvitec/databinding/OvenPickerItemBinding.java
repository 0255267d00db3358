/*
 * Binds one oven picker entry, a FrameLayout root holding an image and a title text. inflate
 * builds it from R.layout.oven_picker_item and passes the root to bind. bind resolves the two
 * children in order and either returns a populated instance or throws, naming the first missing
 * ID.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

public final class OvenPickerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ovenRegistrationImageView;

  @NonNull
  public final TextView ovenTitleTextView;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private OvenPickerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ovenRegistrationImageView, @NonNull TextView ovenTitleTextView) {
    this.rootView = rootView;
    this.ovenRegistrationImageView = ovenRegistrationImageView;
    this.ovenTitleTextView = ovenTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the entry root. The parent, if any, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.oven_picker_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenPickerItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id still set to the ID that was not found.
    missingId: {
      id = R.id.ovenRegistrationImageView;
      ImageView ovenRegistrationImageView = ViewBindings.findChildViewById(rootView, id);
      if (ovenRegistrationImageView == null) {
        break missingId;
      }

      id = R.id.ovenTitleTextView;
      TextView ovenTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ovenTitleTextView == null) {
        break missingId;
      }

      // ClassCastException if the root is not a FrameLayout.
      return new OvenPickerItemBinding((FrameLayout) rootView, ovenRegistrationImageView,
          ovenTitleTextView);
    }
    // Example: if ovenRegistrationImageView is found but ovenTitleTextView is missing, the message
    // names R.id.ovenTitleTextView's resource, in the form package:id/ovenTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
