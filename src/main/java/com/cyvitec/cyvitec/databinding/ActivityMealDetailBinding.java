/*
 * Binds the activity_meal_detail layout, whose root is a LinearLayout, to eighteen typed child
 * references: text views, images, a RecyclerView, a ComposeView, the toolbar and app bar, a scroll
 * container, and app-specific views such as the spinner, pill button and tag view. The inflate
 * overloads inflate the layout and hand the root to bind. bind checks each child in a fixed order
 * and either builds the object from all of them or throws for the first one it cannot find. Every
 * public field is therefore non-null whenever an instance exists.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.FullScreenLoadingSpinnerView;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;
import com.cyvitec.cyvitec.order.compose.MealDetailTagAndTime;

public final class ActivityMealDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutMeal;

  @NonNull
  public final TextView aboutMealTitle;

  @NonNull
  public final ImageView chefImage;

  @NonNull
  public final TextView chefName;

  @NonNull
  public final Orange2PillButton cookButton;

  @NonNull
  public final RecyclerView detailRecyclerView;

  /**
   * Declared as plain View, so any view class at this id binds without a type mismatch.
   */
  @NonNull
  public final View detailRecyclerViewDivider;

  @NonNull
  public final TextView enjoyBeforeTextView;

  @NonNull
  public final AppBarLayout mealDetailAppBar;

  /**
   * Held as a ComposeView, so the content shown here is set through Compose rather than through an
   * ImageView API.
   */
  @NonNull
  public final ComposeView mealDetailImageView;

  /**
   * An app-specific view class; bind's assignment checks the found view against this type, so the
   * layout must use this class at this id.
   */
  @NonNull
  public final FullScreenLoadingSpinnerView mealDetailSpinner;

  @NonNull
  public final TextView mealDetailSubtitleTextView;

  @NonNull
  public final TextView mealDetailTitleTextView;

  @NonNull
  public final MaterialToolbar mealDetailToolbar;

  @NonNull
  public final TextView mealId;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Like the other app-specific fields, the view found at R.id.tagUi must be a
   * MealDetailTagAndTime, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MealDetailTagAndTime tagUi;

  /**
   * Typed as plain View, which accepts whatever view class the layout places under this id.
   */
  @NonNull
  public final View titleDivider;

  /**
   * Private so only bind can construct it, and bind passes views only after each has passed its
   * null check. The parameter order must match the argument list in bind.
   */
  private ActivityMealDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutMeal,
      @NonNull TextView aboutMealTitle, @NonNull ImageView chefImage,
      @NonNull TextView chefName, @NonNull Orange2PillButton cookButton,
      @NonNull RecyclerView detailRecyclerView, @NonNull View detailRecyclerViewDivider,
      @NonNull TextView enjoyBeforeTextView, @NonNull AppBarLayout mealDetailAppBar,
      @NonNull ComposeView mealDetailImageView,
      @NonNull FullScreenLoadingSpinnerView mealDetailSpinner,
      @NonNull TextView mealDetailSubtitleTextView, @NonNull TextView mealDetailTitleTextView,
      @NonNull MaterialToolbar mealDetailToolbar, @NonNull TextView mealId,
      @NonNull NestedScrollView nestedScrollView, @NonNull MealDetailTagAndTime tagUi,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.aboutMeal = aboutMeal;
    this.aboutMealTitle = aboutMealTitle;
    this.chefImage = chefImage;
    this.chefName = chefName;
    this.cookButton = cookButton;
    this.detailRecyclerView = detailRecyclerView;
    this.detailRecyclerViewDivider = detailRecyclerViewDivider;
    this.enjoyBeforeTextView = enjoyBeforeTextView;
    this.mealDetailAppBar = mealDetailAppBar;
    this.mealDetailImageView = mealDetailImageView;
    this.mealDetailSpinner = mealDetailSpinner;
    this.mealDetailSubtitleTextView = mealDetailSubtitleTextView;
    this.mealDetailTitleTextView = mealDetailTitleTextView;
    this.mealDetailToolbar = mealDetailToolbar;
    this.mealId = mealId;
    this.nestedScrollView = nestedScrollView;
    this.tagUi = tagUi;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind was called with, which is the view an activity would
    // pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityMealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view in this call, so it returns the layout root that bind
    // expects. Attaching is handled by addView, which means attachToParent being true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_meal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All eighteen lookups share one id variable. Each lookup overwrites id first, so at a break
    // it identifies the view that was not found. For example, if cookButton is missing, the first
    // four lookups succeed, id becomes R.id.cookButton, and the remaining thirteen lookups are
    // skipped.
    missingId: {
      id = R.id.aboutMeal;
      // findChildViewById returns its result as whatever type the variable declares, so a view of
      // the wrong class at this id fails with ClassCastException on the assignment, before any
      // null check.
      TextView aboutMeal = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeal == null) {
        break missingId;
      }

      id = R.id.aboutMealTitle;
      TextView aboutMealTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutMealTitle == null) {
        break missingId;
      }

      id = R.id.chefImage;
      ImageView chefImage = ViewBindings.findChildViewById(rootView, id);
      if (chefImage == null) {
        break missingId;
      }

      id = R.id.chefName;
      TextView chefName = ViewBindings.findChildViewById(rootView, id);
      if (chefName == null) {
        break missingId;
      }

      id = R.id.cookButton;
      Orange2PillButton cookButton = ViewBindings.findChildViewById(rootView, id);
      if (cookButton == null) {
        break missingId;
      }

      id = R.id.detailRecyclerView;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.detailRecyclerViewDivider;
      View detailRecyclerViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerViewDivider == null) {
        break missingId;
      }

      id = R.id.enjoyBeforeTextView;
      TextView enjoyBeforeTextView = ViewBindings.findChildViewById(rootView, id);
      if (enjoyBeforeTextView == null) {
        break missingId;
      }

      id = R.id.mealDetailAppBar;
      AppBarLayout mealDetailAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mealDetailAppBar == null) {
        break missingId;
      }

      id = R.id.mealDetailImageView;
      ComposeView mealDetailImageView = ViewBindings.findChildViewById(rootView, id);
      if (mealDetailImageView == null) {
        break missingId;
      }

      // The loading spinner is required like every other child; a layout variant without it would
      // make bind throw instead of producing a binding.
      id = R.id.mealDetailSpinner;
      FullScreenLoadingSpinnerView mealDetailSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mealDetailSpinner == null) {
        break missingId;
      }

      id = R.id.mealDetailSubtitleTextView;
      TextView mealDetailSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mealDetailSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.mealDetailTitleTextView;
      TextView mealDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mealDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.mealDetailToolbar;
      MaterialToolbar mealDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mealDetailToolbar == null) {
        break missingId;
      }

      id = R.id.mealId;
      TextView mealId = ViewBindings.findChildViewById(rootView, id);
      if (mealId == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tagUi;
      MealDetailTagAndTime tagUi = ViewBindings.findChildViewById(rootView, id);
      if (tagUi == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Built only after all eighteen checks pass. The cast requires the layout root to be a
      // LinearLayout, and getRoot relies on that type.
      return new ActivityMealDetailBinding((LinearLayout) rootView, aboutMeal, aboutMealTitle,
          chefImage, chefName, cookButton, detailRecyclerView, detailRecyclerViewDivider,
          enjoyBeforeTextView, mealDetailAppBar, mealDetailImageView, mealDetailSpinner,
          mealDetailSubtitleTextView, mealDetailTitleTextView, mealDetailToolbar, mealId,
          nestedScrollView, tagUi, titleDivider);
    }
    // Reached only through a break. getResourceName turns the stored id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
