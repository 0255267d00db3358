/*
 * Gives typed access to the views of the fragment_ble_oven_name layout, whose LinearLayout root
 * must contain an Orange2PillButton and a TextInputEditText. Both inflate overloads end in bind,
 * which looks up each required child by id. bind either builds the holder or throws, so a returned
 * binding never has a missing field.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class FragmentBleOvenNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Orange2PillButton nextButton;

  @NonNull
  public final TextInputEditText ovenNameTextField;

  private FragmentBleOvenNameBinding(@NonNull LinearLayout rootView,
      @NonNull Orange2PillButton nextButton, @NonNull TextInputEditText ovenNameTextField) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.ovenNameTextField = ovenNameTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleOvenNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument overload when those are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleOvenNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params; attaching is
    // done by hand below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ble_oven_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleOvenNameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed; if nextButton is found but ovenNameTextField is not, the message
    // names ovenNameTextField.
    missingId: {
      id = R.id.nextButton;
      Orange2PillButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.ovenNameTextField;
      TextInputEditText ovenNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (ovenNameTextField == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBleOvenNameBinding((LinearLayout) rootView, nextButton, ovenNameTextField);
    }
    // Turns the numeric id into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
