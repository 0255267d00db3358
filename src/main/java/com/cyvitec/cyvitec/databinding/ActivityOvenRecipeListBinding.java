/*
 * Binds the activity_oven_recipe_list layout: a ConstraintLayout root with a RecyclerView, an
 * AppBarLayout and a MaterialToolbar. The inflate overloads inflate the layout and pass the root
 * to bind. bind resolves the three children by id in order and either returns a holder with all
 * fields non-null or throws, naming the first missing id. Adapters and layout managers for the
 * list are not set here.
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

public final class ActivityOvenRecipeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is exposed; the list stays empty until the caller gives it an adapter.
   */
  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final AppBarLayout recipeListAppBar;

  @NonNull
  public final MaterialToolbar recipeListToolbar;

  private ActivityOvenRecipeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listRecyclerView, @NonNull AppBarLayout recipeListAppBar,
      @NonNull MaterialToolbar recipeListToolbar) {
    this.rootView = rootView;
    this.listRecyclerView = listRecyclerView;
    this.recipeListAppBar = recipeListAppBar;
    this.recipeListToolbar = recipeListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOvenRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOvenRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while root stays detached, so bind receives the layout
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_oven_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOvenRecipeListBinding bind(@NonNull View rootView) {
    int id;
    // Order is list, app bar, toolbar; the first null lookup breaks out with id naming that view.
    // Example: a layout lacking recipeListAppBar fails with id R.id.recipeListAppBar, and
    // recipeListToolbar is never looked up.
    missingId: {
      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.recipeListAppBar;
      AppBarLayout recipeListAppBar = ViewBindings.findChildViewById(rootView, id);
      if (recipeListAppBar == null) {
        break missingId;
      }

      id = R.id.recipeListToolbar;
      MaterialToolbar recipeListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recipeListToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ActivityOvenRecipeListBinding((ConstraintLayout) rootView, listRecyclerView,
          recipeListAppBar, recipeListToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
