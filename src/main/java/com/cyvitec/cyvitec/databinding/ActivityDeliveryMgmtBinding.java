/*
 * Wraps the activity_delivery_mgmt layout, giving typed access to its app bar, toolbar and
 * RecyclerView. Inflating with either inflate overload, or calling bind on an existing root, ends
 * in one lookup pass. That pass throws rather than returning a partial binding, so all three
 * fields are set once an object exists.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyvitec.cyvitec.R;

public final class ActivityDeliveryMgmtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout deliverMgmtAppBar;

  @NonNull
  public final MaterialToolbar deliverMgmtToolbar;

  @NonNull
  public final RecyclerView deliveryMgmtList;

  private ActivityDeliveryMgmtBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout deliverMgmtAppBar, @NonNull MaterialToolbar deliverMgmtToolbar,
      @NonNull RecyclerView deliveryMgmtList) {
    this.rootView = rootView;
    this.deliverMgmtAppBar = deliverMgmtAppBar;
    this.deliverMgmtToolbar = deliverMgmtToolbar;
    this.deliveryMgmtList = deliveryMgmtList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the method returns the inflated root itself
    // rather than the parent. Attaching is left to the addView call, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_delivery_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryMgmtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: app bar, toolbar, then list. If the app bar is found but the
    // toolbar is not, id is left at R.id.deliverMgmtToolbar and the list is never looked up.
    missingId: {
      id = R.id.deliverMgmtAppBar;
      AppBarLayout deliverMgmtAppBar = ViewBindings.findChildViewById(rootView, id);
      if (deliverMgmtAppBar == null) {
        break missingId;
      }

      id = R.id.deliverMgmtToolbar;
      MaterialToolbar deliverMgmtToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deliverMgmtToolbar == null) {
        break missingId;
      }

      id = R.id.deliveryMgmtList;
      RecyclerView deliveryMgmtList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMgmtList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root class fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityDeliveryMgmtBinding((ConstraintLayout) rootView, deliverMgmtAppBar,
          deliverMgmtToolbar, deliveryMgmtList);
    }
    // Only a break reaches here. The local variable named missingId does not clash with the label,
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
