/*
 * Binds the item_meal_component layout, a ConstraintLayout holding a caption TextView and a
 * componentImage ImageView. inflate inflates the layout and passes it to bind. bind finds caption
 * first and componentImage second, and throws with the first missing id's name. The binding is
 * created only when both children exist, so callers can use both fields without null checks.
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

public final class ItemMealComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView componentImage;

  private ItemMealComponentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull ImageView componentImage) {
    this.rootView = rootView;
    this.caption = caption;
    this.componentImage = componentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the manual addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_meal_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealComponentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Only two lookups run: a missing caption ends the block before componentImage is searched.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.componentImage;
      ImageView componentImage = ViewBindings.findChildViewById(rootView, id);
      if (componentImage == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout's root type
      // differs, after both children have been found.
      return new ItemMealComponentBinding((ConstraintLayout) rootView, caption, componentImage);
    }
    // id holds R.id.caption or R.id.componentImage, whichever lookup failed, and getResourceName
    // turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
