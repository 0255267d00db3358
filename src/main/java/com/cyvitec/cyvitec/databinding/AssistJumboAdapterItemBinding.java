/*
 * Binds a card item whose root is a MaterialCardView containing a ConstraintLayout container, an
 * image, and tag and title TextViews. inflate creates the tree and bind resolves the four children
 * in declaration order, building the binding only when all are found. A missing child ends binding
 * with a NullPointerException that names the resource, so a layout that drops or renames an ID
 * fails at bind rather than at a later field access.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvitec.cyvitec.R;

public final class AssistJumboAdapterItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView jumboImageView;

  @NonNull
  public final TextView tagTextView;

  @NonNull
  public final TextView titleTextView;

  private AssistJumboAdapterItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView jumboImageView,
      @NonNull TextView tagTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.jumboImageView = jumboImageView;
    this.tagTextView = tagTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistJumboAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistJumboAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false: the parent, when given, only shapes the layout params; adding happens
    // just below.
    View root = inflater.inflate(R.layout.assist_jumbo_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistJumboAdapterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each assignment to id precedes its lookup so that a break leaves id on the view that
      // failed; for example, a missing tagTextView stops at its check with id equal to
      // R.id.tagTextView, and titleTextView is never checked.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.jumboImageView;
      ImageView jumboImageView = ViewBindings.findChildViewById(rootView, id);
      if (jumboImageView == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // MaterialCardView.
      return new AssistJumboAdapterItemBinding((MaterialCardView) rootView, container, jumboImageView,
          tagTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
