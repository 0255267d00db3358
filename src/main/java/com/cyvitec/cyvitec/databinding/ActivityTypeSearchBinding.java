/*
 * Wraps the activity_type_search layout: a ConstraintLayout root with an app bar, toolbar,
 * appcompat SearchView, ProgressBar and RecyclerView, exposed as non-null final fields. Callers
 * either inflate through one of the two inflate overloads or hand an existing root to bind. bind
 * finds the five views in a fixed order and constructs the binding only when none is missing; the
 * first absent one ends the search with an exception naming its id.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyvitec.cyvitec.R;

public final class ActivityTypeSearchBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout searchAppBar;

  @NonNull
  public final MaterialToolbar searchToolbar;

  /**
   * The appcompat SearchView, not the platform android.widget.SearchView, so code using this field
   * needs the appcompat API.
   */
  @NonNull
  public final SearchView typeActivitySearch;

  @NonNull
  public final ProgressBar typeSearchProgressBar;

  @NonNull
  public final RecyclerView typeSearchRecyclerView;

  /**
   * Stores references only; null checks happen in bind before this call.
   */
  private ActivityTypeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout searchAppBar, @NonNull MaterialToolbar searchToolbar,
      @NonNull SearchView typeActivitySearch, @NonNull ProgressBar typeSearchProgressBar,
      @NonNull RecyclerView typeSearchRecyclerView) {
    this.rootView = rootView;
    this.searchAppBar = searchAppBar;
    this.searchToolbar = searchToolbar;
    this.typeActivitySearch = typeActivitySearch;
    this.typeSearchProgressBar = typeSearchProgressBar;
    this.typeSearchRecyclerView = typeSearchRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root must later be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params, since attachToRoot is false; the addView
    // below does the attaching, and it throws NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.activity_type_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeSearchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // Falling out of this block can only happen by a break, and each break leaves id pointing at
    // the view that was not found.
    missingId: {
      // Order matters for the error: with searchAppBar and typeSearchRecyclerView both absent,
      // only searchAppBar is reported.
      id = R.id.searchAppBar;
      AppBarLayout searchAppBar = ViewBindings.findChildViewById(rootView, id);
      if (searchAppBar == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      MaterialToolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.typeActivitySearch;
      SearchView typeActivitySearch = ViewBindings.findChildViewById(rootView, id);
      if (typeActivitySearch == null) {
        break missingId;
      }

      id = R.id.typeSearchProgressBar;
      ProgressBar typeSearchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (typeSearchProgressBar == null) {
        break missingId;
      }

      id = R.id.typeSearchRecyclerView;
      RecyclerView typeSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeSearchRecyclerView == null) {
        break missingId;
      }

      // ClassCastException here if rootView is not a ConstraintLayout; this only runs after all
      // five lookups have succeeded.
      return new ActivityTypeSearchBinding((ConstraintLayout) rootView, searchAppBar, searchToolbar,
          typeActivitySearch, typeSearchProgressBar, typeSearchRecyclerView);
    }
    // Example: if only typeSearchRecyclerView is absent, the first four lookups pass, id remains
    // R.id.typeSearchRecyclerView, and the message ends with its package:id/typeSearchRecyclerView
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
