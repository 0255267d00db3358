/*
 * Gives typed access to the views of the premium confirmation layout: an app bar with its toolbar,
 * and a radio group plus two radio buttons. The inflate overloads expand the layout and pass its
 * root to bind. bind resolves each view by ID in order and throws on the first one that is absent.
 * The private constructor only stores what bind found, and the root must be a LinearLayout.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cyvitec.cyvitec.R;

public final class ActivitySubscriptionConfirmPremiumBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts its argument to LinearLayout to fill this
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton dontConfirmPremium;

  @NonNull
  public final MaterialRadioButton premiumConfirm;

  @NonNull
  public final AppBarLayout premiumConfirmAppBar;

  @NonNull
  public final MaterialToolbar premiumConfirmToolBar;

  /**
   * The group and its two buttons are looked up separately. bind does not check that the buttons
   * sit inside this group.
   */
  @NonNull
  public final RadioGroup premiumConfirmationGroup;

  private ActivitySubscriptionConfirmPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton dontConfirmPremium,
      @NonNull MaterialRadioButton premiumConfirm, @NonNull AppBarLayout premiumConfirmAppBar,
      @NonNull MaterialToolbar premiumConfirmToolBar,
      @NonNull RadioGroup premiumConfirmationGroup) {
    this.rootView = rootView;
    this.dontConfirmPremium = dontConfirmPremium;
    this.premiumConfirm = premiumConfirm;
    this.premiumConfirmAppBar = premiumConfirmAppBar;
    this.premiumConfirmToolBar = premiumConfirmToolBar;
    this.premiumConfirmationGroup = premiumConfirmationGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload that inflates with no parent and does not attach the root.
   */
  @NonNull
  public static ActivitySubscriptionConfirmPremiumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. Inflating with attachToRoot false still
   * uses parent to build the root's layout params, and addView then attaches the root explicitly.
   */
  @NonNull
  public static ActivitySubscriptionConfirmPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription_confirm_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionConfirmPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Example: if premiumConfirmAppBar is missing, id holds R.id.premiumConfirmAppBar at the
    // break. The toolbar and the group are never searched, and the exception names the app bar.
    missingId: {
      id = R.id.dontConfirmPremium;
      MaterialRadioButton dontConfirmPremium = ViewBindings.findChildViewById(rootView, id);
      if (dontConfirmPremium == null) {
        break missingId;
      }

      id = R.id.premiumConfirm;
      MaterialRadioButton premiumConfirm = ViewBindings.findChildViewById(rootView, id);
      if (premiumConfirm == null) {
        break missingId;
      }

      id = R.id.premiumConfirmAppBar;
      AppBarLayout premiumConfirmAppBar = ViewBindings.findChildViewById(rootView, id);
      if (premiumConfirmAppBar == null) {
        break missingId;
      }

      id = R.id.premiumConfirmToolBar;
      MaterialToolbar premiumConfirmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (premiumConfirmToolBar == null) {
        break missingId;
      }

      id = R.id.premiumConfirmationGroup;
      RadioGroup premiumConfirmationGroup = ViewBindings.findChildViewById(rootView, id);
      if (premiumConfirmationGroup == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups succeed, so a wrong root type
      // shows up as a ClassCastException, not as the missing-view message.
      return new ActivitySubscriptionConfirmPremiumBinding((LinearLayout) rootView,
          dontConfirmPremium, premiumConfirm, premiumConfirmAppBar, premiumConfirmToolBar,
          premiumConfirmationGroup);
    }
    // The resource name goes into the message instead of the raw integer, so the missing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
