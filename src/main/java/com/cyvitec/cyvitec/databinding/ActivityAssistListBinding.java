/*
 * Holds typed references to the views of activity_assist_list: an app bar, its toolbar and a
 * RecyclerView, under a ConstraintLayout root. inflate creates the layout and passes the result to
 * bind. bind resolves the three ids in order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyvitec.cyvitec.R;

public final class ActivityAssistListBinding implements ViewBinding {
  /**
   * The root stays private; getRoot returns it typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout assistListAppBar;

  public final MaterialToolbar assistListToolBar;

  public final RecyclerView assistRecyclerView;

  private ActivityAssistListBinding(ConstraintLayout rootView,
      AppBarLayout assistListAppBar, MaterialToolbar assistListToolBar,
      RecyclerView assistRecyclerView) {
    this.rootView = rootView;
    this.assistListAppBar = assistListAppBar;
    this.assistListToolBar = assistListToolBar;
    this.assistRecyclerView = assistRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation: the root is neither attached nor given container layout parameters.
   */
  public static ActivityAssistListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAssistListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment, if requested, is the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_assist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAssistListBinding bind(View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // Lookups run top to bottom, so with several absent ids the first one checked,
    // assistListAppBar, is the one reported.
    missingId: {
      id = R.id.assistListAppBar;
      AppBarLayout assistListAppBar = ViewBindings.findChildViewById(rootView, id);
      if (assistListAppBar == null) {
        break missingId;
      }

      id = R.id.assistListToolBar;
      MaterialToolbar assistListToolBar = ViewBindings.findChildViewById(rootView, id);
      if (assistListToolBar == null) {
        break missingId;
      }

      id = R.id.assistRecyclerView;
      RecyclerView assistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (assistRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAssistListBinding((ConstraintLayout) rootView, assistListAppBar,
          assistListToolBar, assistRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
