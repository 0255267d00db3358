/*
 * Binds the activity_order_history layout: a LinearLayout root with a FragmentContainerView, a
 * MaterialToolbar and an AppBarLayout below it. inflate produces the root and hands it to bind,
 * which resolves the three children in a fixed order. bind either returns a holder with every
 * field non-null or throws, naming the missing id. The fields are final and set once in the
 * private constructor, so a binding does not change after bind returns.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyvitec.cyvitec.R;

public final class ActivityOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView orderHistoryContainer;

  @NonNull
  public final MaterialToolbar orderHistoryToolBar;

  /**
   * Field names follow the view ids, so renaming this field alone breaks nothing, but bind still
   * looks it up by R.id.settingsSubscriptionAppBar.
   */
  @NonNull
  public final AppBarLayout settingsSubscriptionAppBar;

  private ActivityOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView orderHistoryContainer,
      @NonNull MaterialToolbar orderHistoryToolBar, @NonNull AppBarLayout settingsSubscriptionAppBar
      ) {
    this.rootView = rootView;
    this.orderHistoryContainer = orderHistoryContainer;
    this.orderHistoryToolBar = orderHistoryToolBar;
    this.settingsSubscriptionAppBar = settingsSubscriptionAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the returned root carries no parent layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens separately, so bind gets the
    // layout root and not parent.
    View root = inflater.inflate(R.layout.activity_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order container, toolbar, app bar. The first null breaks out and skips
    // the rest, so only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.orderHistoryContainer;
      FragmentContainerView orderHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryContainer == null) {
        break missingId;
      }

      id = R.id.orderHistoryToolBar;
      MaterialToolbar orderHistoryToolBar = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryToolBar == null) {
        break missingId;
      }

      id = R.id.settingsSubscriptionAppBar;
      AppBarLayout settingsSubscriptionAppBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubscriptionAppBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ActivityOrderHistoryBinding((LinearLayout) rootView, orderHistoryContainer,
          orderHistoryToolBar, settingsSubscriptionAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
