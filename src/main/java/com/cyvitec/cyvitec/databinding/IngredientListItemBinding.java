/*
 * Binds the ingredient_list_item layout: a LinearLayout root with an ImageView, a TextView and a
 * MaterialCardView beneath it. The root is exposed twice, through getRoot and as the public
 * ingredientContainer field. inflate inflates the layout and calls bind. bind casts the root, then
 * looks up the three children in order and throws with the first missing id's name. Every field is
 * final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvitec.cyvitec.R;

public final class IngredientListItemBinding implements ViewBinding {
  /**
   * Holds the same object as rootView; bind takes it from the root view itself rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout ingredientContainer;

  @NonNull
  public final ImageView ingredientIllustrationImageView;

  @NonNull
  public final TextView ingredientTitleTextView;

  @NonNull
  public final MaterialCardView roundRectImageView;

  @NonNull
  private final LinearLayout rootView;

  private IngredientListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ingredientContainer,
      @NonNull ImageView ingredientIllustrationImageView,
      @NonNull TextView ingredientTitleTextView,
      @NonNull MaterialCardView roundRectImageView) {
    this.rootView = rootView;
    this.ingredientContainer = ingredientContainer;
    this.ingredientIllustrationImageView = ingredientIllustrationImageView;
    this.ingredientTitleTextView = ingredientTitleTextView;
    this.roundRectImageView = roundRectImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation; adding the view afterwards keeps a single path into
    // bind, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ingredient_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and can never cause the
      // missing-view error; this cast runs first, so a non-LinearLayout root fails before any
      // child is searched.
      LinearLayout ingredientContainer = (LinearLayout) rootView;

      id = R.id.ingredientIllustrationImageView;
      ImageView ingredientIllustrationImageView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientIllustrationImageView == null) {
        break missingId;
      }

      id = R.id.ingredientTitleTextView;
      TextView ingredientTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientTitleTextView == null) {
        break missingId;
      }

      id = R.id.roundRectImageView;
      MaterialCardView roundRectImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectImageView == null) {
        break missingId;
      }

      // ingredientContainer and the cast rootView are the same object, passed twice so both fields
      // are filled.
      return new IngredientListItemBinding((LinearLayout) rootView, ingredientContainer,
          ingredientIllustrationImageView, ingredientTitleTextView, roundRectImageView);
    }
    // If roundRectImageView is the one absent, id is R.id.roundRectImageView here, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
