/*
 * Binds the BLE network list layout, a ConstraintLayout holding an enterManualButton and a
 * networkListRecyclerView. inflate creates the tree and defers to bind. bind finds both children
 * by ID and builds a binding with non-null fields, or throws a NullPointerException naming the
 * first missing ID. The binding sets neither an adapter nor a click listener, so callers wire both
 * themselves.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

/**
 * This class represents the binding for the "fragment_ble_network_list.xml" layout file.
 * It is used for inflating and binding the views defined in the "fragment_ble_network_list.xml" layout.
 */
public final class FragmentBleNetworkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Orange2PillButton enterManualButton;

  @NonNull
  public final RecyclerView networkListRecyclerView;

  private FragmentBleNetworkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Orange2PillButton enterManualButton,
      @NonNull RecyclerView networkListRecyclerView) {
    this.rootView = rootView;
    this.enterManualButton = enterManualButton;
    this.networkListRecyclerView = networkListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleNetworkListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params; false keeps the null parent
    // away from addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleNetworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, and parent only shapes layout params; attachToParent true requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ble_network_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleNetworkListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, so if both views are missing the exception names
      // enterManualButton.
      Orange2PillButton enterManualButton = ViewBindings.findChildViewById(rootView, R.id.enterManualButton);
      if (enterManualButton == null) {
        id = R.id.enterManualButton;
        break missingId;
      }

      RecyclerView networkListRecyclerView = ViewBindings.findChildViewById(rootView, R.id.networkListRecyclerView);
      if (networkListRecyclerView == null) {
        id = R.id.networkListRecyclerView;
        break missingId;
      }

      // Casts the root to ConstraintLayout, throwing ClassCastException if bind was given a root
      // of another type.
      return new FragmentBleNetworkListBinding((ConstraintLayout) rootView, enterManualButton,
          networkListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
