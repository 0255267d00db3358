/*
 * Binds the activity_oven_scan layout: a ConstraintLayout root, also exposed as frameLayout8,
 * holding an AppBarLayout, an ImageButton, a FragmentContainerView and a MaterialToolbar. Both
 * inflate overloads end in bind, which looks up four children by id and takes frameLayout8 from
 * the root itself. bind either returns a holder with every field non-null or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyvitec.cyvitec.R;

public final class ActivityOvenScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Refers to the same object as rootView, so it and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout frameLayout8;

  @NonNull
  public final ImageButton helpButton;

  /**
   * Held under the field name scannerFragment but looked up by the id R.id.scanner_fragment; any
   * rename has to keep that id.
   */
  @NonNull
  public final FragmentContainerView scannerFragment;

  @NonNull
  public final MaterialToolbar toolBar;

  private ActivityOvenScanBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout frameLayout8, @NonNull ImageButton helpButton,
      @NonNull FragmentContainerView scannerFragment, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameLayout8 = frameLayout8;
    this.helpButton = helpButton;
    this.scannerFragment = scannerFragment;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOvenScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOvenScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; root is attached separately, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_oven_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOvenScanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run app bar, help button, scanner fragment, toolbar, and the first null one breaks
    // out. Example: if only the toolbar is missing, id is R.id.toolBar at the break and the
    // message reports it.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root layout itself is the frameLayout8 view.
      ConstraintLayout frameLayout8 = (ConstraintLayout) rootView;

      // frameLayout8 needs no lookup and cannot fail, so the next check after the app bar is
      // helpButton.
      id = R.id.helpButton;
      ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.scanner_fragment;
      FragmentContainerView scannerFragment = ViewBindings.findChildViewById(rootView, id);
      if (scannerFragment == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as frameLayout8; either cast throws
      // ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ActivityOvenScanBinding((ConstraintLayout) rootView, appBar, frameLayout8,
          helpButton, scannerFragment, toolBar);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
