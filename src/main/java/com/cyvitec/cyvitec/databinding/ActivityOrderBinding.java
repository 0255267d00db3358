/*
 * Holds typed references into the activity_order layout: a ConstraintLayout root with a
 * ComposeView coachingBar and a FragmentContainerView orderNavContainer below it. Both inflate
 * overloads end in bind, which looks up each child by id and throws a NullPointerException naming
 * the first id it cannot find.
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

import com.cyvitec.cyvitec.R;

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView coachingBar;

  @NonNull
  public final FragmentContainerView orderNavContainer;

  private ActivityOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView coachingBar,
      @NonNull FragmentContainerView orderNavContainer) {
    this.rootView = rootView;
    this.coachingBar = coachingBar;
    this.orderNavContainer = orderNavContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, so bind always receives the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. Example:
    // coachingBar is found but orderNavContainer is absent, so id stays R.id.orderNavContainer and
    // the message reports that name.
    missingId: {
      id = R.id.coachingBar;
      ComposeView coachingBar = ViewBindings.findChildViewById(rootView, id);
      if (coachingBar == null) {
        break missingId;
      }

      id = R.id.orderNavContainer;
      FragmentContainerView orderNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderNavContainer == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityOrderBinding((ConstraintLayout) rootView, coachingBar, orderNavContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
