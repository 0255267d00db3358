/*
 * Binds the activity_blinkup layout, exposing its fragment container, app bar and toolbar as typed
 * fields. Both inflate overloads end in bind, and bind can also wrap a root inflated elsewhere. An
 * instance exists only after bind has found all three children, so every field holds a non-null
 * view.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyvitec.cyvitec.R;

public final class ActivityBlinkupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView blinkUpNavHostFragment;

  @NonNull
  public final AppBarLayout blinkupAppBar;

  @NonNull
  public final MaterialToolbar blinkupToolbar;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityBlinkupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView blinkUpNavHostFragment,
      @NonNull AppBarLayout blinkupAppBar, @NonNull MaterialToolbar blinkupToolbar) {
    this.rootView = rootView;
    this.blinkUpNavHostFragment = blinkUpNavHostFragment;
    this.blinkupAppBar = blinkupAppBar;
    this.blinkupToolbar = blinkupToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlinkupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlinkupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater here. The parent is passed so the root can take
    // layout params from it, and attaching happens through addView below. When attachToParent is
    // true, a parent must be given.
    View root = inflater.inflate(R.layout.activity_blinkup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlinkupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first missing view.
    // For example, if the app bar is absent, id stays R.id.blinkupAppBar and the toolbar is never
    // searched for.
    missingId: {
      id = R.id.blinkUpNavHostFragment;
      FragmentContainerView blinkUpNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (blinkUpNavHostFragment == null) {
        break missingId;
      }

      id = R.id.blinkupAppBar;
      AppBarLayout blinkupAppBar = ViewBindings.findChildViewById(rootView, id);
      if (blinkupAppBar == null) {
        break missingId;
      }

      id = R.id.blinkupToolbar;
      MaterialToolbar blinkupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (blinkupToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityBlinkupBinding((ConstraintLayout) rootView, blinkUpNavHostFragment,
          blinkupAppBar, blinkupToolbar);
    }
    // Reached only by a break. The resource name of the failed id is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
