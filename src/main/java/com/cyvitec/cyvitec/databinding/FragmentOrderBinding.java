/*
 * Maps fragment_order to typed fields: a ConstraintLayout root, a FrameLayout, a ConstraintLayout
 * Group, a plain View and three ComposeView hosts. Both inflate overloads delegate to bind, which
 * may also be called on a root inflated elsewhere. bind finds the six children one by one. It
 * either builds the binding with all of them or throws, naming the first one it could not find.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addMore;

  /**
   * A Group is a ConstraintLayout helper that applies visibility to the views it references; it
   * does not hold children itself.
   */
  @NonNull
  public final Group addMoreGroup;

  /**
   * Typed as a plain View, so callers get no subclass methods through this field.
   */
  @NonNull
  public final View addMoreShadow;

  @NonNull
  public final ComposeView allergenDialog;

  @NonNull
  public final ComposeView coachingBar;

  @NonNull
  public final ComposeView menuComposeView;

  /**
   * Called only from bind after every lookup has succeeded, which is what backs the NonNull marks
   * on these fields.
   */
  private FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout addMore,
      @NonNull Group addMoreGroup, @NonNull View addMoreShadow,
      @NonNull ComposeView allergenDialog, @NonNull ComposeView coachingBar,
      @NonNull ComposeView menuComposeView) {
    this.rootView = rootView;
    this.addMore = addMore;
    this.addMoreGroup = addMoreGroup;
    this.addMoreShadow = addMoreShadow;
    this.allergenDialog = allergenDialog;
    this.coachingBar = coachingBar;
    this.menuComposeView = menuComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent is handled by the branch below,
    // so the root is added once, and only when a non-null parent is given.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order, so when several views are missing only the earliest is reported.
    // With both allergenDialog and menuComposeView absent, the break happens at allergenDialog and
    // the message names it alone.
    missingId: {
      id = R.id.addMore;
      FrameLayout addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
        break missingId;
      }

      id = R.id.addMoreGroup;
      Group addMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (addMoreGroup == null) {
        break missingId;
      }

      id = R.id.addMoreShadow;
      View addMoreShadow = ViewBindings.findChildViewById(rootView, id);
      if (addMoreShadow == null) {
        break missingId;
      }

      id = R.id.allergenDialog;
      ComposeView allergenDialog = ViewBindings.findChildViewById(rootView, id);
      if (allergenDialog == null) {
        break missingId;
      }

      id = R.id.coachingBar;
      ComposeView coachingBar = ViewBindings.findChildViewById(rootView, id);
      if (coachingBar == null) {
        break missingId;
      }

      id = R.id.menuComposeView;
      ComposeView menuComposeView = ViewBindings.findChildViewById(rootView, id);
      if (menuComposeView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FragmentOrderBinding((ConstraintLayout) rootView, addMore, addMoreGroup,
          addMoreShadow, allergenDialog, coachingBar, menuComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
