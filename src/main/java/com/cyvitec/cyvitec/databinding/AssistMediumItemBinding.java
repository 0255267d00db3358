/*
 * Binds a section layout that pairs a title TextView and a view-all BasicTextButton with a
 * RecyclerView, all under a ConstraintLayout root. inflate produces the tree and bind resolves the
 * three children, in the order recycler, title, button, before building the binding. Any child
 * that cannot be found stops binding with a NullPointerException whose message carries the
 * resource name, so callers never receive a partly filled binding.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.BasicTextButton;

public final class AssistMediumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference is kept; the binding sets no adapter or layout manager, leaving that to the
   * caller.
   */
  @NonNull
  public final RecyclerView mediumRecyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final BasicTextButton viewAllButton;

  private AssistMediumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mediumRecyclerView, @NonNull TextView titleTextView,
      @NonNull BasicTextButton viewAllButton) {
    this.rootView = rootView;
    this.mediumRecyclerView = mediumRecyclerView;
    this.titleTextView = titleTextView;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistMediumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistMediumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the return value is the inflated root itself; with a null parent
    // the root gets no parent-derived layout params.
    View root = inflater.inflate(R.layout.assist_medium_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistMediumItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mediumRecyclerView;
      RecyclerView mediumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediumRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      // The generic lookup's result is cast to BasicTextButton at this assignment, so a view of
      // another type under this ID throws ClassCastException instead of taking the missing-ID
      // path.
      BasicTextButton viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      return new AssistMediumItemBinding((ConstraintLayout) rootView, mediumRecyclerView,
          titleTextView, viewAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
