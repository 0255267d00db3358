/*
 * Binds the BLE outlet layout, a ConstraintLayout with two image views, two text views and a
 * plugConfirmButton. The inflate overloads create the tree and pass it to bind. bind searches for
 * the five children by ID in a fixed order and constructs the binding once all are found. Any
 * missing child stops the search and ends in a NullPointerException that names it.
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
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

/**
 * This class represents the binding for the "fragment_ble_outlet.xml" layout file.
 * It is used for inflating and binding the views defined in the "fragment_ble_outlet.xml" layout.
 */
public final class FragmentBleOutletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View despite its name, so only View methods are available without a cast.
   */
  @NonNull
  public final View imageView34;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final Orange2PillButton plugConfirmButton;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  private FragmentBleOutletBinding(@NonNull ConstraintLayout rootView, @NonNull View imageView34,
      @NonNull ImageView imageView6, @NonNull Orange2PillButton plugConfirmButton,
      @NonNull TextView textView66, @NonNull TextView textView67) {
    this.rootView = rootView;
    this.imageView34 = imageView34;
    this.imageView6 = imageView6;
    this.plugConfirmButton = plugConfirmButton;
    this.textView66 = textView66;
    this.textView67 = textView67;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleOutletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root stays detached. Only attachToParent true
    // adds it, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ble_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleOutletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the root's children, not the root itself, so a matching ID on the
      // ConstraintLayout root would not count. The first miss sets id and breaks out; for example,
      // if imageView6 is absent after imageView34 was found, the later three are never searched.
      View imageView34 = ViewBindings.findChildViewById(rootView, R.id.imageView34);
      if (imageView34 == null) {
        id = R.id.imageView34;
        break missingId;
      }

      ImageView imageView6 = ViewBindings.findChildViewById(rootView, R.id.imageView6);
      if (imageView6 == null) {
        id = R.id.imageView6;
        break missingId;
      }

      Orange2PillButton plugConfirmButton = ViewBindings.findChildViewById(rootView, R.id.plugConfirmButton);
      if (plugConfirmButton == null) {
        id = R.id.plugConfirmButton;
        break missingId;
      }

      TextView textView66 = ViewBindings.findChildViewById(rootView, R.id.textView66);
      if (textView66 == null) {
        id = R.id.textView66;
        break missingId;
      }

      TextView textView67 = ViewBindings.findChildViewById(rootView, R.id.textView67);
      if (textView67 == null) {
        id = R.id.textView67;
        break missingId;
      }

      // Every reference passed here is non-null, which is what lets the public fields carry
      // @NonNull.
      return new FragmentBleOutletBinding((ConstraintLayout) rootView, imageView34, imageView6,
          plugConfirmButton, textView66, textView67);
    }
    // Resolves the failed ID to its resource name, so the exception tells which required view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
