/*
 * Maps fragment_order_history to typed fields: a FrameLayout root, two text views, a full-screen
 * loading spinner view and a RecyclerView. inflate loads the layout, optionally attaches it, and
 * then hands the root to bind. bind checks all four children in order and throws on the first
 * missing one, so callers never get a partial binding.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.FullScreenLoadingSpinnerView;

public final class FragmentOrderHistoryBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and getRoot returns that type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final FullScreenLoadingSpinnerView loadingBar;

  @NonNull
  public final TextView noMeals;

  @NonNull
  public final RecyclerView orderHistoryRecyclerView;

  private FragmentOrderHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyLayout, @NonNull FullScreenLoadingSpinnerView loadingBar,
      @NonNull TextView noMeals, @NonNull RecyclerView orderHistoryRecyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadingBar = loadingBar;
    this.noMeals = noMeals;
    this.orderHistoryRecyclerView = orderHistoryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done in the branch below rather than by the inflater, so the view is added at
    // most once. Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A null from any lookup skips the return and falls through to the throw. If noMeals is
    // missing, emptyLayout and loadingBar were already found but are dropped, and
    // orderHistoryRecyclerView is never looked up.
    missingId: {
      id = R.id.emptyLayout;
      TextView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      FullScreenLoadingSpinnerView loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.noMeals;
      TextView noMeals = ViewBindings.findChildViewById(rootView, id);
      if (noMeals == null) {
        break missingId;
      }

      id = R.id.orderHistoryRecyclerView;
      RecyclerView orderHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentOrderHistoryBinding((FrameLayout) rootView, emptyLayout, loadingBar,
          noMeals, orderHistoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
