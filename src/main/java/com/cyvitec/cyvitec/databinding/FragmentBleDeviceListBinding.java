/*
 * Binds the BLE device list layout, a ConstraintLayout with a device RecyclerView, a scan button,
 * a progress bar, a scan text view and a ConstraintLayout Group. inflate creates the tree, and
 * bind looks up the five children by ID one after another. bind returns the binding only when all
 * five exist and otherwise throws a NullPointerException naming the first missing one. Toggling
 * scanProgressGroup's visibility shows or hides every view it references at once.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.OutlineOrangeButton;

/**
 * This class represents the binding for the "fragment_ble_device_list.xml" layout file.
 * It is used for inflating and binding the views defined in the "fragment_ble_device_list.xml" layout.
 */
public final class FragmentBleDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No adapter is set here; items appear only once a caller attaches one.
   */
  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final OutlineOrangeButton scanButton;

  @NonNull
  public final ProgressBar scanProgressBar;

  /**
   * A ConstraintLayout Group: its visibility is applied to each view in its referenced IDs.
   */
  @NonNull
  public final Group scanProgressGroup;

  @NonNull
  public final TextView scanTextView;

  private FragmentBleDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceRecyclerView, @NonNull OutlineOrangeButton scanButton,
      @NonNull ProgressBar scanProgressBar, @NonNull Group scanProgressGroup,
      @NonNull TextView scanTextView) {
    this.rootView = rootView;
    this.deviceRecyclerView = deviceRecyclerView;
    this.scanButton = scanButton;
    this.scanProgressBar = scanProgressBar;
    this.scanProgressGroup = scanProgressGroup;
    this.scanTextView = scanTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params.
    // attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ble_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its ID and breaks out, skipping later lookups and the return. For
    // example, if scanButton is missing, scanProgressBar, scanProgressGroup and scanTextView are
    // never searched, and the message names scanButton.
    missingId: {
      RecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, R.id.deviceRecyclerView);
      if (deviceRecyclerView == null) {
        id = R.id.deviceRecyclerView;
        break missingId;
      }

      OutlineOrangeButton scanButton = ViewBindings.findChildViewById(rootView, R.id.scanButton);
      if (scanButton == null) {
        id = R.id.scanButton;
        break missingId;
      }

      ProgressBar scanProgressBar = ViewBindings.findChildViewById(rootView, R.id.scanProgressBar);
      if (scanProgressBar == null) {
        id = R.id.scanProgressBar;
        break missingId;
      }

      Group scanProgressGroup = ViewBindings.findChildViewById(rootView, R.id.scanProgressGroup);
      if (scanProgressGroup == null) {
        id = R.id.scanProgressGroup;
        break missingId;
      }

      TextView scanTextView = ViewBindings.findChildViewById(rootView, R.id.scanTextView);
      if (scanTextView == null) {
        id = R.id.scanTextView;
        break missingId;
      }

      return new FragmentBleDeviceListBinding((ConstraintLayout) rootView, deviceRecyclerView,
          scanButton, scanProgressBar, scanProgressGroup, scanTextView);
    }
    // Runs only after a break, so id is always set here; it becomes a full resource name in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
