/*
 * Binds the medium card item: a MaterialCardView root around a ConstraintLayout container, an
 * image and a title TextView. bind looks up the three children in declaration order, casts the
 * root to MaterialCardView and builds the binding; the first missing child aborts with a
 * NullPointerException naming its resource ID. The two inflate overloads only create the tree,
 * optionally attach it, and delegate to bind.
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

public final class AssistMediumAdapterItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView mediumItemImageView;

  @NonNull
  public final TextView titleTextView;

  private AssistMediumAdapterItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView mediumItemImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.mediumItemImageView = mediumItemImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistMediumAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistMediumAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the card root; the parent is used only for its
    // layout params.
    View root = inflater.inflate(R.layout.assist_medium_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistMediumAdapterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // container is found by ID rather than taken from the root, because the root here is cast to
      // the card, not to a ConstraintLayout.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mediumItemImageView;
      ImageView mediumItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediumItemImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a MaterialCardView.
      return new AssistMediumAdapterItemBinding((MaterialCardView) rootView, container,
          mediumItemImageView, titleTextView);
    }
    // id is definitely assigned here because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
