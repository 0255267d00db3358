/*
 * Wraps the assist_detail_cooking_tool_item layout, a ConstraintLayout root with one required
 * TextView. Both inflate overloads end in bind, which finds that TextView and either builds the
 * binding or throws naming its id.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

/**
 * Same single-TextView shape and id as the direction subheader binding, but tied to a different
 * layout resource.
 */
public final class AssistDetailCookingToolItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recipeTitleTextView;

  private AssistDetailCookingToolItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recipeTitleTextView) {
    this.rootView = rootView;
    this.recipeTitleTextView = recipeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistDetailCookingToolItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent; the caller or a list adapter must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistDetailCookingToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root; with attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.assist_detail_cooking_tool_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistDetailCookingToolItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // Only one lookup, so a break here always means recipeTitleTextView was not found.
    missingId: {
      id = R.id.recipeTitleTextView;
      TextView recipeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AssistDetailCookingToolItemBinding((ConstraintLayout) rootView,
          recipeTitleTextView);
    }
    // Turns R.id.recipeTitleTextView into its package:id/recipeTitleTextView name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
