/*
 * Wraps the activity_new_subscription_settings layout, whose root view is itself the
 * FragmentContainerView exposed as newSubscriptionSettingsNavFragment. Both inflate overloads end
 * in bind, which builds the holder from the root without searching for any child views.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.cyvitec.R;

public final class ActivityNewSubscriptionSettingsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView newSubscriptionSettingsNavFragment;

  private ActivityNewSubscriptionSettingsBinding(
      @NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView newSubscriptionSettingsNavFragment) {
    this.rootView = rootView;
    // rootView and newSubscriptionSettingsNavFragment are the same object, so getRoot() and the
    // public field can be used interchangeably.
    this.newSubscriptionSettingsNavFragment = newSubscriptionSettingsNavFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSubscriptionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSubscriptionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout parameters while root stays detached, so
    // the call returns the layout root rather than parent; addView attaches it only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_new_subscription_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSubscriptionSettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root of the layout is not a
    // FragmentContainerView.
    FragmentContainerView newSubscriptionSettingsNavFragment = (FragmentContainerView) rootView;

    return new ActivityNewSubscriptionSettingsBinding((FragmentContainerView) rootView,
        newSubscriptionSettingsNavFragment);
  }
}
