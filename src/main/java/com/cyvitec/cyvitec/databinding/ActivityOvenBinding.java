/*
 * Binds the activity_oven layout: a LinearLayout root holding an AppBarLayout, a
 * FragmentContainerView and a MaterialToolbar. The inflate overloads inflate the layout and
 * delegate to bind, which looks up the three children by id. bind either builds an immutable
 * holder or throws a NullPointerException that names the first id it failed to find.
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

public final class ActivityOvenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ovenAppBar;

  /**
   * Found by R.id.ovenNavFragment; the binding only exposes the container and does not touch any
   * fragments inside it.
   */
  @NonNull
  public final FragmentContainerView ovenNavFragment;

  @NonNull
  public final MaterialToolbar ovenToolbar;

  private ActivityOvenBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout ovenAppBar,
      @NonNull FragmentContainerView ovenNavFragment, @NonNull MaterialToolbar ovenToolbar) {
    this.rootView = rootView;
    this.ovenAppBar = ovenAppBar;
    this.ovenNavFragment = ovenNavFragment;
    this.ovenToolbar = ovenToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOvenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root detached while parent provides layout parameters, so bind receives
    // the layout root; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_oven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOvenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run app bar, nav fragment, toolbar. Example: if only ovenToolbar is missing, the
    // first two succeed and id is R.id.ovenToolbar when the break reaches the error path.
    missingId: {
      id = R.id.ovenAppBar;
      AppBarLayout ovenAppBar = ViewBindings.findChildViewById(rootView, id);
      if (ovenAppBar == null) {
        break missingId;
      }

      id = R.id.ovenNavFragment;
      FragmentContainerView ovenNavFragment = ViewBindings.findChildViewById(rootView, id);
      if (ovenNavFragment == null) {
        break missingId;
      }

      id = R.id.ovenToolbar;
      MaterialToolbar ovenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ovenToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ActivityOvenBinding((LinearLayout) rootView, ovenAppBar, ovenNavFragment,
          ovenToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
