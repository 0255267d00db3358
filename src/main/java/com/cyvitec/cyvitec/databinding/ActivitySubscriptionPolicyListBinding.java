/*
 * Gives typed access to the subscription policy list layout: a ConstraintLayout root, an app bar
 * with its toolbar, and a RecyclerView. The inflate overloads pass the new root to bind, which
 * resolves the three children in order and throws, naming the first one it cannot find. The
 * resulting instance exposes them as final fields that never change after construction.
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

public final class ActivitySubscriptionPolicyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout paymentInfoAppBar;

  @NonNull
  public final MaterialToolbar policiesToolbar;

  /**
   * Only the RecyclerView itself is located; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView policyRecyclerView;

  private ActivitySubscriptionPolicyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout paymentInfoAppBar, @NonNull MaterialToolbar policiesToolbar,
      @NonNull RecyclerView policyRecyclerView) {
    this.rootView = rootView;
    this.paymentInfoAppBar = paymentInfoAppBar;
    this.policiesToolbar = policiesToolbar;
    this.policyRecyclerView = policyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionPolicyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater give the root layout params from
   * parent. Attachment happens only through addView, which requires parent to be non-null.
   */
  @NonNull
  public static ActivitySubscriptionPolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription_policy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attachment, so a missing child throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionPolicyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Example: if policyRecyclerView is absent, id is R.id.policyRecyclerView when the block is
    // left, and the exception text names that ID.
    missingId: {
      id = R.id.paymentInfoAppBar;
      AppBarLayout paymentInfoAppBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoAppBar == null) {
        break missingId;
      }

      id = R.id.policiesToolbar;
      MaterialToolbar policiesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (policiesToolbar == null) {
        break missingId;
      }

      id = R.id.policyRecyclerView;
      RecyclerView policyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (policyRecyclerView == null) {
        break missingId;
      }

      // The cast succeeds only when the view given to bind is a ConstraintLayout.
      return new ActivitySubscriptionPolicyListBinding((ConstraintLayout) rootView,
          paymentInfoAppBar, policiesToolbar, policyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
