/*
 * Gives typed access to the views of the subscription autofill layout, so callers read them as
 * fields instead of calling findViewById each time. Both inflate overloads expand the layout and
 * pass its root to bind. bind looks up every required child by ID in a fixed order, and builds an
 * instance only when all of them are found; otherwise it throws, naming the first missing ID. All
 * fields are final and set once by the private constructor, so bind is the only way to get an
 * instance. The root must be a LinearLayout, because bind casts it to that type.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class ActivitySubscriptionAutofillBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is typed LinearLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The radio groups and the radio buttons are each found by their own ID. This binding does not
   * record or check which group holds which button.
   */
  @NonNull
  public final RadioGroup autoFillBreakfastGroup;

  @NonNull
  public final RadioGroup autoFillOptionsGroup;

  @NonNull
  public final MaterialRadioButton autoFillPairedMeals;

  @NonNull
  public final AppBarLayout autofillAppBar;

  @NonNull
  public final MaterialRadioButton autofillSingleMeals;

  @NonNull
  public final MaterialToolbar autofillToolBar;

  @NonNull
  public final TextView breakfastHeader;

  @NonNull
  public final MaterialRadioButton breakfastNo;

  @NonNull
  public final MaterialRadioButton breakfastYes;

  /**
   * The three Guideline fields are required like every other view. If any of them is absent from
   * the layout, bind throws, even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView pairedMealsHeader;

  @NonNull
  public final TextView surchargeHeader;

  @NonNull
  public final MaterialRadioButton surchargeNo;

  @NonNull
  public final MaterialRadioButton surchargeYes;

  @NonNull
  public final RadioGroup surchargedOptionsGroup;

  /**
   * Orange2PillButton is a project view class. If the view with this ID is of another class, the
   * unchecked cast in the lookup fails with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final Orange2PillButton updateButton;

  /**
   * The constructor is private, so instances come only from bind, which passes it non-null
   * references for every field.
   */
  private ActivitySubscriptionAutofillBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup autoFillBreakfastGroup, @NonNull RadioGroup autoFillOptionsGroup,
      @NonNull MaterialRadioButton autoFillPairedMeals, @NonNull AppBarLayout autofillAppBar,
      @NonNull MaterialRadioButton autofillSingleMeals, @NonNull MaterialToolbar autofillToolBar,
      @NonNull TextView breakfastHeader, @NonNull MaterialRadioButton breakfastNo,
      @NonNull MaterialRadioButton breakfastYes, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull TextView pairedMealsHeader, @NonNull TextView surchargeHeader,
      @NonNull MaterialRadioButton surchargeNo, @NonNull MaterialRadioButton surchargeYes,
      @NonNull RadioGroup surchargedOptionsGroup, @NonNull Orange2PillButton updateButton) {
    this.rootView = rootView;
    this.autoFillBreakfastGroup = autoFillBreakfastGroup;
    this.autoFillOptionsGroup = autoFillOptionsGroup;
    this.autoFillPairedMeals = autoFillPairedMeals;
    this.autofillAppBar = autofillAppBar;
    this.autofillSingleMeals = autofillSingleMeals;
    this.autofillToolBar = autofillToolBar;
    this.breakfastHeader = breakfastHeader;
    this.breakfastNo = breakfastNo;
    this.breakfastYes = breakfastYes;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.pairedMealsHeader = pairedMealsHeader;
    this.surchargeHeader = surchargeHeader;
    this.surchargeNo = surchargeNo;
    this.surchargeYes = surchargeYes;
    this.surchargedOptionsGroup = surchargedOptionsGroup;
    this.updateButton = updateButton;
  }

  /**
   * Returns the same root instance that was handed to bind, so the views in the fields are
   * descendants of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The root gets no layout params derived from a parent and is left
   * unattached.
   */
  @NonNull
  public static ActivitySubscriptionAutofillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivitySubscriptionAutofillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent and return the root itself. Attaching it is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_subscription_autofill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view that inflate did not produce. rootView must be a LinearLayout, or the
   * cast in the return statement throws a ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivitySubscriptionAutofillBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Each step assigns id before its search, so when a search returns null, the break leaves id
    // holding exactly that view's ID. Example: if breakfastNo is absent, id is R.id.breakfastNo,
    // the eleven later lookups are skipped, and the message names breakfastNo.
    missingId: {
      id = R.id.autoFillBreakfastGroup;
      RadioGroup autoFillBreakfastGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoFillBreakfastGroup == null) {
        break missingId;
      }

      id = R.id.autoFillOptionsGroup;
      RadioGroup autoFillOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoFillOptionsGroup == null) {
        break missingId;
      }

      id = R.id.autoFillPairedMeals;
      MaterialRadioButton autoFillPairedMeals = ViewBindings.findChildViewById(rootView, id);
      if (autoFillPairedMeals == null) {
        break missingId;
      }

      id = R.id.autofillAppBar;
      AppBarLayout autofillAppBar = ViewBindings.findChildViewById(rootView, id);
      if (autofillAppBar == null) {
        break missingId;
      }

      id = R.id.autofillSingleMeals;
      MaterialRadioButton autofillSingleMeals = ViewBindings.findChildViewById(rootView, id);
      if (autofillSingleMeals == null) {
        break missingId;
      }

      id = R.id.autofillToolBar;
      MaterialToolbar autofillToolBar = ViewBindings.findChildViewById(rootView, id);
      if (autofillToolBar == null) {
        break missingId;
      }

      id = R.id.breakfastHeader;
      TextView breakfastHeader = ViewBindings.findChildViewById(rootView, id);
      if (breakfastHeader == null) {
        break missingId;
      }

      id = R.id.breakfastNo;
      MaterialRadioButton breakfastNo = ViewBindings.findChildViewById(rootView, id);
      if (breakfastNo == null) {
        break missingId;
      }

      id = R.id.breakfastYes;
      MaterialRadioButton breakfastYes = ViewBindings.findChildViewById(rootView, id);
      if (breakfastYes == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.pairedMealsHeader;
      TextView pairedMealsHeader = ViewBindings.findChildViewById(rootView, id);
      if (pairedMealsHeader == null) {
        break missingId;
      }

      id = R.id.surchargeHeader;
      TextView surchargeHeader = ViewBindings.findChildViewById(rootView, id);
      if (surchargeHeader == null) {
        break missingId;
      }

      id = R.id.surchargeNo;
      MaterialRadioButton surchargeNo = ViewBindings.findChildViewById(rootView, id);
      if (surchargeNo == null) {
        break missingId;
      }

      id = R.id.surchargeYes;
      MaterialRadioButton surchargeYes = ViewBindings.findChildViewById(rootView, id);
      if (surchargeYes == null) {
        break missingId;
      }

      id = R.id.surchargedOptionsGroup;
      RadioGroup surchargedOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (surchargedOptionsGroup == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Orange2PillButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivitySubscriptionAutofillBinding((LinearLayout) rootView,
          autoFillBreakfastGroup, autoFillOptionsGroup, autoFillPairedMeals, autofillAppBar,
          autofillSingleMeals, autofillToolBar, breakfastHeader, breakfastNo, breakfastYes,
          guideline, guideline2, guideline3, pairedMealsHeader, surchargeHeader, surchargeNo,
          surchargeYes, surchargedOptionsGroup, updateButton);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message. For an ID these resources don't know, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path: a layout without a required view yields no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
