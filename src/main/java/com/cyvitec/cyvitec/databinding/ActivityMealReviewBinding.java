/*
 * Binds the activity_meal_review layout, rooted in a LinearLayout, to fourteen typed child views,
 * among them a text input layout with its edit text, the app bar and toolbar, a ScrollView, two
 * LinearLayout groups and a pill button. Inflation through either overload always ends in bind.
 * bind finds each child by id in a fixed order and throws for the first one missing, so a returned
 * binding never holds a null field.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class ActivityMealReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed LinearLayout because bind casts the root view to that class
   * before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found at this id must be a TextInputEditText, because bind's assignment checks its
   * class.
   */
  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final LinearLayout expandedReview;

  @NonNull
  public final TextView optionsHeader;

  @NonNull
  public final TextView recipeTitleTextView;

  @NonNull
  public final AppBarLayout reviewAppBar;

  @NonNull
  public final ImageView reviewMealImage;

  @NonNull
  public final MaterialToolbar reviewToolBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout secondQuestionGroup;

  @NonNull
  public final Orange2PillButton submitButton;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Declared as TextInputLayout, so the view under R.id.textView44 must be that class for bind to
   * succeed.
   */
  @NonNull
  public final TextInputLayout textView44;

  /**
   * Kept as plain View, so any view class at this id satisfies the binding.
   */
  @NonNull
  public final View titleContainerImageView;

  @NonNull
  public final View titleDivider;

  /**
   * Private; bind is its only caller and supplies each view only after checking it for null. The
   * argument order in bind must match this parameter list.
   */
  private ActivityMealReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText commentEditText, @NonNull LinearLayout expandedReview,
      @NonNull TextView optionsHeader, @NonNull TextView recipeTitleTextView,
      @NonNull AppBarLayout reviewAppBar, @NonNull ImageView reviewMealImage,
      @NonNull MaterialToolbar reviewToolBar, @NonNull ScrollView scrollView,
      @NonNull LinearLayout secondQuestionGroup, @NonNull Orange2PillButton submitButton,
      @NonNull TextView subtitleTextView, @NonNull TextInputLayout textView44,
      @NonNull View titleContainerImageView, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.expandedReview = expandedReview;
    this.optionsHeader = optionsHeader;
    this.recipeTitleTextView = recipeTitleTextView;
    this.reviewAppBar = reviewAppBar;
    this.reviewMealImage = reviewMealImage;
    this.reviewToolBar = reviewToolBar;
    this.scrollView = scrollView;
    this.secondQuestionGroup = secondQuestionGroup;
    this.submitButton = submitButton;
    this.subtitleTextView = subtitleTextView;
    this.textView44 = textView44;
    this.titleContainerImageView = titleContainerImageView;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself for bind. Any attaching goes
    // through addView, which needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meal_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before every lookup, a break carries the failing id out of the block.
    // For example, a layout without submitButton passes nine lookups, leaves id at
    // R.id.submitButton, and the last four views are never searched for.
    missingId: {
      id = R.id.commentEditText;
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.expandedReview;
      LinearLayout expandedReview = ViewBindings.findChildViewById(rootView, id);
      if (expandedReview == null) {
        break missingId;
      }

      id = R.id.optionsHeader;
      TextView optionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionsHeader == null) {
        break missingId;
      }

      id = R.id.recipeTitleTextView;
      TextView recipeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitleTextView == null) {
        break missingId;
      }

      id = R.id.reviewAppBar;
      AppBarLayout reviewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewAppBar == null) {
        break missingId;
      }

      id = R.id.reviewMealImage;
      ImageView reviewMealImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewMealImage == null) {
        break missingId;
      }

      id = R.id.reviewToolBar;
      MaterialToolbar reviewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewToolBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The layout must use a plain ScrollView at this id. A different container class fails the
      // type check on assignment rather than reaching the missing-view path.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondQuestionGroup;
      LinearLayout secondQuestionGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondQuestionGroup == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Orange2PillButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextInputLayout textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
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

      // Reached only when all fourteen views were found. The cast to LinearLayout throws
      // ClassCastException if the layout root is of another class.
      return new ActivityMealReviewBinding((LinearLayout) rootView, commentEditText, expandedReview,
          optionsHeader, recipeTitleTextView, reviewAppBar, reviewMealImage, reviewToolBar,
          scrollView, secondQuestionGroup, submitButton, subtitleTextView, textView44,
          titleContainerImageView, titleDivider);
    }
    // Only a break leads here. The stored id is converted to its resource name so the exception
    // text says which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
