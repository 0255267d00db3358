/*
 * Wraps the activity_subscription_substitutions layout so callers get its views as typed, non-null
 * fields instead of looking them up by id each time. Both inflate methods end in bind, and a
 * caller that already has the inflated root can call bind directly. bind looks up six required
 * views in a fixed order and builds the object only when all six are found; otherwise it throws
 * with the name of the first missing id. The instance holds no other state, and its fields never
 * change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cyvitec.cyvitec.R;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the missing-view checks.
 */
public final class ActivitySubscriptionSubstitutionsBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as LinearLayout, which is why bind casts the root it is given to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton settingsNoSubstitutionsButton;

  @NonNull
  public final MaterialRadioButton settingsSubstitutionsButton;

  @NonNull
  public final RadioGroup settingsSubstitutionsOptions;

  @NonNull
  public final AppBarLayout substitutionAppBar;

  @NonNull
  public final TextView substitutionExplination;

  @NonNull
  public final MaterialToolbar substitutionToolBar;

  /**
   * Only stores references; bind has already rejected any null view before calling this.
   */
  private ActivitySubscriptionSubstitutionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton settingsNoSubstitutionsButton,
      @NonNull MaterialRadioButton settingsSubstitutionsButton,
      @NonNull RadioGroup settingsSubstitutionsOptions, @NonNull AppBarLayout substitutionAppBar,
      @NonNull TextView substitutionExplination,
      @NonNull MaterialToolbar substitutionToolBar) {
    this.rootView = rootView;
    this.settingsNoSubstitutionsButton = settingsNoSubstitutionsButton;
    this.settingsSubstitutionsButton = settingsSubstitutionsButton;
    this.settingsSubstitutionsOptions = settingsSubstitutionsOptions;
    this.substitutionAppBar = substitutionAppBar;
    this.substitutionExplination = substitutionExplination;
    this.substitutionToolBar = substitutionToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionSubstitutionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and is
    // placed nowhere, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionSubstitutionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would otherwise return
    // the parent instead of the layout's root, and bind needs the root; the parent is still passed
    // so the root gets matching layout params. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_subscription_substitutions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionSubstitutionsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // The block is left only by a return on success or by a break, so code after it runs only when
    // id holds the id of the view that was not found.
    missingId: {
      // Lookups run in this order, so if several views are missing, the error names the earliest
      // one here.
      id = R.id.settingsNoSubstitutionsButton;
      MaterialRadioButton settingsNoSubstitutionsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsNoSubstitutionsButton == null) {
        break missingId;
      }

      id = R.id.settingsSubstitutionsButton;
      MaterialRadioButton settingsSubstitutionsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubstitutionsButton == null) {
        break missingId;
      }

      id = R.id.settingsSubstitutionsOptions;
      RadioGroup settingsSubstitutionsOptions = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubstitutionsOptions == null) {
        break missingId;
      }

      id = R.id.substitutionAppBar;
      AppBarLayout substitutionAppBar = ViewBindings.findChildViewById(rootView, id);
      if (substitutionAppBar == null) {
        break missingId;
      }

      id = R.id.substitutionExplination;
      TextView substitutionExplination = ViewBindings.findChildViewById(rootView, id);
      if (substitutionExplination == null) {
        break missingId;
      }

      id = R.id.substitutionToolBar;
      MaterialToolbar substitutionToolBar = ViewBindings.findChildViewById(rootView, id);
      if (substitutionToolBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, for example a
      // root from a different layout.
      return new ActivitySubscriptionSubstitutionsBinding((LinearLayout) rootView,
          settingsNoSubstitutionsButton, settingsSubstitutionsButton, settingsSubstitutionsOptions,
          substitutionAppBar, substitutionExplination, substitutionToolBar);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry. For
    // example, if only the RadioGroup is absent, the first two lookups succeed, id stays at
    // R.id.settingsSubstitutionsOptions when the break happens, and the message ends with
    // id/settingsSubstitutionsOptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
