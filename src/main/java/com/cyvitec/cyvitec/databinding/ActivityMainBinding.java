/*
 * Binds the activity_main layout to typed references for its bottom navigation bar, fragment
 * container and ComposeView. The inflate overloads inflate the layout and pass its root to bind,
 * which locates each child by id. bind returns an object only when every child is present and
 * otherwise throws, so holders of an instance can use all three fields without null checks.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyvitec.cyvitec.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView mainFrameLayout;

  @NonNull
  public final ComposeView marketplacePromptReviewCompose;

  /**
   * Private; its arguments come only from bind, after each one has passed the null check there.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView mainFrameLayout,
      @NonNull ComposeView marketplacePromptReviewCompose) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainFrameLayout = mainFrameLayout;
    this.marketplacePromptReviewCompose = marketplacePromptReviewCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root itself, which bind needs. Attaching
    // is done separately by addView, so a parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned right before each lookup, breaking out of this block leaves id at the
    // failing view. For example, a layout without the ComposeView leaves id equal to
    // R.id.marketplacePromptReviewCompose after the first two lookups succeed.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.mainFrameLayout;
      FragmentContainerView mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.marketplacePromptReviewCompose;
      ComposeView marketplacePromptReviewCompose = ViewBindings.findChildViewById(rootView, id);
      if (marketplacePromptReviewCompose == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException if the layout root is of another class.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, mainFrameLayout,
          marketplacePromptReviewCompose);
    }
    // The numeric id is turned into its resource name so the exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
