/*
 * Binds one recent-cookable row, a ConstraintLayout root holding a divider, an image and a title.
 * inflate builds it from R.layout.recent_cookable_item and passes the root to bind. bind casts the
 * root, then resolves three children in order. It returns an instance only when all three exist
 * and otherwise throws with the first missing ID's resource name. containerView and getRoot() hold
 * the same view.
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

import com.cyvitec.cyvitec.R;

public final class RecentCookableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final View cookableDivider;

  @NonNull
  public final ImageView cookableImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private RecentCookableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull View cookableDivider,
      @NonNull ImageView cookableImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.cookableDivider = cookableDivider;
    this.cookableImageView = cookableImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentCookableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentCookableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the row root. A given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.recent_cookable_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentCookableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast precedes all lookups, so a wrong root type throws ClassCastException before
      // any missing-ID error.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.cookableDivider;
      View cookableDivider = ViewBindings.findChildViewById(rootView, id);
      if (cookableDivider == null) {
        break missingId;
      }

      id = R.id.cookableImageView;
      ImageView cookableImageView = ViewBindings.findChildViewById(rootView, id);
      if (cookableImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast a second time here. It is the same object as containerView.
      return new RecentCookableItemBinding((ConstraintLayout) rootView, containerView,
          cookableDivider, cookableImageView, titleTextView);
    }
    // Example: if cookableDivider is found but cookableImageView is missing, id holds
    // R.id.cookableImageView, and the titleTextView lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
