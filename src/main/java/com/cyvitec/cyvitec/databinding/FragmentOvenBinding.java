/*
 * Maps fragment_oven to typed fields: a ConstraintLayout root, an image view, a linear layout, a
 * FragmentContainerView, a RecyclerView and a pill button. inflate loads the layout, optionally
 * attaches it, and passes the root to bind. bind finds the five children in order and returns a
 * binding only when all exist. The first absent one ends the search with a NullPointerException
 * that names it.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class FragmentOvenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final LinearLayout noOvenGroup;

  /**
   * Only the container view is bound; any fragment it hosts is not reached through this binding.
   */
  @NonNull
  public final FragmentContainerView progressFragment;

  @NonNull
  public final RecyclerView recentsRecyclerView;

  @NonNull
  public final Orange2PillButton setUpOven;

  /**
   * Private, so instances come only from bind, and every field is set after its null check has
   * passed.
   */
  private FragmentOvenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dismiss,
      @NonNull LinearLayout noOvenGroup, @NonNull FragmentContainerView progressFragment,
      @NonNull RecyclerView recentsRecyclerView, @NonNull Orange2PillButton setUpOven) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.noOvenGroup = noOvenGroup;
    this.progressFragment = progressFragment;
    this.recentsRecyclerView = recentsRecyclerView;
    this.setUpOven = setUpOven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOvenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the root is added at most once. A true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_oven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOvenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // For example, with dismiss and noOvenGroup present but progressFragment absent, the third
    // lookup breaks out and id stays R.id.progressFragment. The message names it, and the last two
    // ids are never checked.
    missingId: {
      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.noOvenGroup;
      LinearLayout noOvenGroup = ViewBindings.findChildViewById(rootView, id);
      if (noOvenGroup == null) {
        break missingId;
      }

      id = R.id.progressFragment;
      FragmentContainerView progressFragment = ViewBindings.findChildViewById(rootView, id);
      if (progressFragment == null) {
        break missingId;
      }

      id = R.id.recentsRecyclerView;
      RecyclerView recentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.setUpOven;
      Orange2PillButton setUpOven = ViewBindings.findChildViewById(rootView, id);
      if (setUpOven == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentOvenBinding((ConstraintLayout) rootView, dismiss, noOvenGroup,
          progressFragment, recentsRecyclerView, setUpOven);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
