/*
 * Binds the promo-code screen: two radio buttons in a radio group, a text field for the code, a
 * prompt, an apply button and a constraint Group, plus an app bar and toolbar. inflate builds the
 * tree from the layout resource and passes the root to bind. bind resolves all nine views by id in
 * field order. When each is found it returns a holder of final fields; otherwise it throws an
 * exception naming the first id it could not find.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

/**
 * One holder per inflated tree; fields are assigned once in the constructor and never change.
 */
public final class ActivitySubscriptionApplyPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Orange2PillButton applyButton;

  @NonNull
  public final MaterialRadioButton couponCodeButton;

  @NonNull
  public final MaterialRadioButton giftCardButton;

  @NonNull
  public final AppBarLayout promoAppBar;

  /**
   * A ConstraintLayout Group references other views by id and applies its visibility and elevation
   * to them, so toggling this one view shows or hides all of its members together.
   */
  @NonNull
  public final Group promoApplygroup;

  @NonNull
  public final EditText promoCodeEditText;

  @NonNull
  public final TextView promoPromptText;

  /**
   * A RadioGroup keeps at most one of its child radio buttons checked; its checked id tells which
   * option is selected.
   */
  @NonNull
  public final RadioGroup promoSelectionGroup;

  @NonNull
  public final MaterialToolbar promoToolBar;

  /**
   * Private so instances come only from bind after every lookup has succeeded.
   */
  private ActivitySubscriptionApplyPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Orange2PillButton applyButton, @NonNull MaterialRadioButton couponCodeButton,
      @NonNull MaterialRadioButton giftCardButton, @NonNull AppBarLayout promoAppBar,
      @NonNull Group promoApplygroup, @NonNull EditText promoCodeEditText,
      @NonNull TextView promoPromptText, @NonNull RadioGroup promoSelectionGroup,
      @NonNull MaterialToolbar promoToolBar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.couponCodeButton = couponCodeButton;
    this.giftCardButton = giftCardButton;
    this.promoAppBar = promoAppBar;
    this.promoApplygroup = promoApplygroup;
    this.promoCodeEditText = promoCodeEditText;
    this.promoPromptText = promoPromptText;
    this.promoSelectionGroup = promoSelectionGroup;
    this.promoToolBar = promoToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionApplyPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionApplyPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the returned view is the layout root rather than the parent; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_subscription_apply_promo, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionApplyPromoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups start with the apply button and follow field order; the Group is looked up like any
    // view, so a layout without it fails even though a Group draws nothing itself.
    missingId: {
      id = R.id.applyButton;
      Orange2PillButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.couponCodeButton;
      MaterialRadioButton couponCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeButton == null) {
        break missingId;
      }

      id = R.id.giftCardButton;
      MaterialRadioButton giftCardButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCardButton == null) {
        break missingId;
      }

      id = R.id.promoAppBar;
      AppBarLayout promoAppBar = ViewBindings.findChildViewById(rootView, id);
      if (promoAppBar == null) {
        break missingId;
      }

      id = R.id.promoApplygroup;
      Group promoApplygroup = ViewBindings.findChildViewById(rootView, id);
      if (promoApplygroup == null) {
        break missingId;
      }

      id = R.id.promoCodeEditText;
      EditText promoCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeEditText == null) {
        break missingId;
      }

      id = R.id.promoPromptText;
      TextView promoPromptText = ViewBindings.findChildViewById(rootView, id);
      if (promoPromptText == null) {
        break missingId;
      }

      id = R.id.promoSelectionGroup;
      RadioGroup promoSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (promoSelectionGroup == null) {
        break missingId;
      }

      id = R.id.promoToolBar;
      MaterialToolbar promoToolBar = ViewBindings.findChildViewById(rootView, id);
      if (promoToolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivitySubscriptionApplyPromoBinding((ConstraintLayout) rootView, applyButton,
          couponCodeButton, giftCardButton, promoAppBar, promoApplygroup, promoCodeEditText,
          promoPromptText, promoSelectionGroup, promoToolBar);
    }
    // Converts the id of the first failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
