/*
 * Wraps the activity_user_recipe layout: a ConstraintLayout root with a RecyclerView, an app bar,
 * a FullScreenLoadingSpinnerView from the app's own compose xmlviews package, and a toolbar. The
 * inflate overloads end in bind, and bind looks up the four children in order. It returns a
 * binding whose fields are all non-null, or throws for the first id it cannot find.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.FullScreenLoadingSpinnerView;

public final class ActivityUserRecipeBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, and bind's cast fixes its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cookingRecyclerView;

  @NonNull
  public final AppBarLayout userRecipeAppBar;

  /**
   * The app's own view type; findChildViewById returns it typed by assignment, so a view under
   * this id of another class would fail when assigned.
   */
  @NonNull
  public final FullScreenLoadingSpinnerView userRecipeSpinner;

  @NonNull
  public final MaterialToolbar userRecipeToolBar;

  /**
   * Stores references only, since bind has already checked each one for null.
   */
  private ActivityUserRecipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cookingRecyclerView, @NonNull AppBarLayout userRecipeAppBar,
      @NonNull FullScreenLoadingSpinnerView userRecipeSpinner,
      @NonNull MaterialToolbar userRecipeToolBar) {
    this.rootView = rootView;
    this.cookingRecyclerView = cookingRecyclerView;
    this.userRecipeAppBar = userRecipeAppBar;
    this.userRecipeSpinner = userRecipeSpinner;
    this.userRecipeToolBar = userRecipeToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no parent and no parent layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the layout root, not the parent, comes back for bind; attaching
    // is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRecipeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // Each break out of this block carries the failing id in id; success returns from inside, so
    // the throw below never runs then.
    missingId: {
      // First in order: with cookingRecyclerView and userRecipeSpinner both absent, the error
      // names cookingRecyclerView.
      id = R.id.cookingRecyclerView;
      RecyclerView cookingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cookingRecyclerView == null) {
        break missingId;
      }

      id = R.id.userRecipeAppBar;
      AppBarLayout userRecipeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (userRecipeAppBar == null) {
        break missingId;
      }

      id = R.id.userRecipeSpinner;
      FullScreenLoadingSpinnerView userRecipeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (userRecipeSpinner == null) {
        break missingId;
      }

      id = R.id.userRecipeToolBar;
      MaterialToolbar userRecipeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (userRecipeToolBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, but only after all four
      // lookups have succeeded.
      return new ActivityUserRecipeBinding((ConstraintLayout) rootView, cookingRecyclerView,
          userRecipeAppBar, userRecipeSpinner, userRecipeToolBar);
    }
    // The id is turned into its package:type/entry resource name so the message is readable rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
