/*
 * Binds a list row layout: a ConstraintLayout root with an image and three TextViews (subtitle,
 * tag and tags), each exposed as a final non-null field. Callers either inflate a fresh row,
 * optionally attaching it to a parent, or pass an existing view to bind. bind resolves the four
 * children in order and throws a NullPointerException carrying the resource name of the first one
 * it cannot find, so a binding never holds a null view.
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

public final class AssistListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView recipeImageView;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * tagTextView and tagsTextView are distinct IDs; bind looks each up separately, so both must
   * exist in the layout.
   */
  @NonNull
  public final TextView tagTextView;

  @NonNull
  public final TextView tagsTextView;

  private AssistListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recipeImageView, @NonNull TextView subtitleTextView,
      @NonNull TextView tagTextView, @NonNull TextView tagsTextView) {
    this.rootView = rootView;
    this.recipeImageView = recipeImageView;
    this.subtitleTextView = subtitleTextView;
    this.tagTextView = tagTextView;
    this.tagsTextView = tagsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.assist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recipeImageView;
      ImageView recipeImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all four IDs resolved.
      id = R.id.tagsTextView;
      TextView tagsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagsTextView == null) {
        break missingId;
      }

      return new AssistListItemBinding((ConstraintLayout) rootView, recipeImageView,
          subtitleTextView, tagTextView, tagsTextView);
    }
    // For example, a layout without tagsTextView arrives here with id set to R.id.tagsTextView,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
