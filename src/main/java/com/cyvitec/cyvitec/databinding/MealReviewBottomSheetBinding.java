/*
 * Wraps the meal review bottom sheet layout, whose root is a ScrollView, in an object that holds
 * direct references to ten of its child views. Both inflate overloads build the view tree from
 * R.layout.meal_review_bottom_sheet and pass its root to bind. bind looks up each child by ID in a
 * fixed order. It either returns a fully populated instance or throws an exception naming the
 * first ID it could not find. Callers then read the public fields and place getRoot() in the UI.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.cyvitec.cyvitec.R;

public final class MealReviewBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind casts the inflated root to ScrollView
   * before storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final Chip feedbackChip;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view, yet bind still requires the
   * layout to declare it under this ID.
   */
  @NonNull
  public final Group howWasMealGroup;

  @NonNull
  public final TextView howWasMealTitle;

  @NonNull
  public final Chip perfectChip;

  @NonNull
  public final TextView recipeTitleTextView;

  @NonNull
  public final ImageView reviewMealImage;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final View titleContainerImageView;

  @NonNull
  public final View titleDivider;

  /**
   * Private, so bind is the only way to create an instance; every field therefore comes from a
   * successful lookup and is non-null.
   */
  private MealReviewBottomSheetBinding(@NonNull ScrollView rootView, @NonNull ImageView dismiss,
      @NonNull Chip feedbackChip, @NonNull Group howWasMealGroup, @NonNull TextView howWasMealTitle,
      @NonNull Chip perfectChip, @NonNull TextView recipeTitleTextView,
      @NonNull ImageView reviewMealImage, @NonNull TextView subtitleTextView,
      @NonNull View titleContainerImageView, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.feedbackChip = feedbackChip;
    this.howWasMealGroup = howWasMealGroup;
    this.howWasMealTitle = howWasMealTitle;
    this.perfectChip = perfectChip;
    this.recipeTitleTextView = recipeTitleTextView;
    this.reviewMealImage = reviewMealImage;
    this.subtitleTextView = subtitleTextView;
    this.titleContainerImageView = titleContainerImageView;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MealReviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, and the caller
    // must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealReviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is used only to build layout params, and
    // attaching is done below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.meal_review_bottom_sheet, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealReviewBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. Because id is assigned
    // before each lookup, it still holds the ID that failed.
    missingId: {
      id = R.id.dismiss;
      // findChildViewById searches the descendants of rootView and returns null when none of them
      // has the ID.
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.feedbackChip;
      Chip feedbackChip = ViewBindings.findChildViewById(rootView, id);
      if (feedbackChip == null) {
        break missingId;
      }

      id = R.id.howWasMealGroup;
      Group howWasMealGroup = ViewBindings.findChildViewById(rootView, id);
      if (howWasMealGroup == null) {
        break missingId;
      }

      id = R.id.howWasMealTitle;
      TextView howWasMealTitle = ViewBindings.findChildViewById(rootView, id);
      if (howWasMealTitle == null) {
        break missingId;
      }

      id = R.id.perfectChip;
      Chip perfectChip = ViewBindings.findChildViewById(rootView, id);
      if (perfectChip == null) {
        break missingId;
      }

      id = R.id.recipeTitleTextView;
      TextView recipeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitleTextView == null) {
        break missingId;
      }

      id = R.id.reviewMealImage;
      ImageView reviewMealImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewMealImage == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleContainerImageView;
      View titleContainerImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleContainerImageView == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, for example when bind
      // is given a view inflated from another layout.
      return new MealReviewBottomSheetBinding((ScrollView) rootView, dismiss, feedbackChip,
          howWasMealGroup, howWasMealTitle, perfectChip, recipeTitleTextView, reviewMealImage,
          subtitleTextView, titleContainerImageView, titleDivider);
    }
    // Example: if the first seven lookups succeed but subtitleTextView is absent, id here is
    // R.id.subtitleTextView, and the message ends with its resource name in the form
    // package:id/subtitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one are never attempted, so only the first missing ID in the order
    // above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
