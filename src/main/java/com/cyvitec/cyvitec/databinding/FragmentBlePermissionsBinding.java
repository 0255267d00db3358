/*
 * Binds the fragment_ble_permissions layout, whose ConstraintLayout root must contain one required
 * Orange2PillButton. The inflate overloads create the view tree and hand its root to bind. bind
 * either returns a holder with that button or throws with the missing id's resource name.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class FragmentBlePermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Orange2PillButton permissionConfirmButton;

  private FragmentBlePermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Orange2PillButton permissionConfirmButton) {
    this.rootView = rootView;
    this.permissionConfirmButton = permissionConfirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlePermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below attaches only when asked
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ble_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlePermissionsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup there is one exit from this block: a missing permissionConfirmButton
    // breaks out with id still set to its id, and the message is built from that.
    missingId: {
      id = R.id.permissionConfirmButton;
      Orange2PillButton permissionConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionConfirmButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentBlePermissionsBinding((ConstraintLayout) rootView,
          permissionConfirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
