/*
 * Binds a section layout with a title, a view-all button and a RecyclerView under a
 * ConstraintLayout root. Unlike the other bindings here, container is the root view itself: bind
 * casts rootView to it instead of searching, so only the RecyclerView, title and button can be
 * reported missing. inflate feeds its result to bind, which checks those three in order and throws
 * a NullPointerException naming the first absent one.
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

public final class AssistJumboItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, set from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView jumboRecyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final BasicTextButton viewAllButton;

  private AssistJumboItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView jumboRecyclerView,
      @NonNull TextView titleTextView, @NonNull BasicTextButton viewAllButton) {
    this.rootView = rootView;
    this.container = container;
    this.jumboRecyclerView = jumboRecyclerView;
    this.titleTextView = titleTextView;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistJumboItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistJumboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params here.
    View root = inflater.inflate(R.layout.assist_jumbo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistJumboItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Since container comes from the root, the first lookup that can fail is jumboRecyclerView; id
    // tracks whichever lookup is current for the error message.
    int id;
    missingId: {
      id = R.id.jumboRecyclerView;
      RecyclerView jumboRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jumboRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      // The generic lookup's result is cast to BasicTextButton at this assignment, so a view of
      // another type under this ID throws ClassCastException rather than reaching the missing-ID
      // path.
      BasicTextButton viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      return new AssistJumboItemBinding((ConstraintLayout) rootView, container, jumboRecyclerView,
          titleTextView, viewAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
