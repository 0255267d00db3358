/*
 * Binds the subscription intro layout: a ConstraintLayout root holding an app bar, a toolbar, two
 * text views and a proceed button. The inflate overloads feed the inflated root to bind. bind
 * fetches each view by ID and builds the instance only when all are present; otherwise it throws
 * with the resource name of the first absent ID. getRoot returns a ConstraintLayout here, matching
 * the cast that bind applies to its argument.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class ActivitySubscriptionIntroBinding implements ViewBinding {
  /**
   * Root of the layout, typed ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom button class. A view with this ID of another class fails with a ClassCastException at
   * the lookup, not with the missing-view exception.
   */
  @NonNull
  public final Orange2PillButton btnSubscriptionIntroProceed;

  @NonNull
  public final AppBarLayout signupAppBarLayout;

  @NonNull
  public final MaterialToolbar signupToolbar;

  @NonNull
  public final TextView txtSubscriptionIntroHeader;

  @NonNull
  public final TextView txtSubscriptionIntroSubHeader;

  private ActivitySubscriptionIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Orange2PillButton btnSubscriptionIntroProceed,
      @NonNull AppBarLayout signupAppBarLayout, @NonNull MaterialToolbar signupToolbar,
      @NonNull TextView txtSubscriptionIntroHeader,
      @NonNull TextView txtSubscriptionIntroSubHeader) {
    this.rootView = rootView;
    this.btnSubscriptionIntroProceed = btnSubscriptionIntroProceed;
    this.signupAppBarLayout = signupAppBarLayout;
    this.signupToolbar = signupToolbar;
    this.txtSubscriptionIntroHeader = txtSubscriptionIntroHeader;
    this.txtSubscriptionIntroSubHeader = txtSubscriptionIntroSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the root gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static ActivitySubscriptionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription_intro, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: if attachToParent is true and parent is null, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attachment, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Example: on a layout that lacks signupToolbar, the first two lookups succeed, id is left as
    // R.id.signupToolbar, and the two text views are never searched.
    missingId: {
      id = R.id.btnSubscriptionIntroProceed;
      Orange2PillButton btnSubscriptionIntroProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionIntroProceed == null) {
        break missingId;
      }

      id = R.id.signupAppBarLayout;
      AppBarLayout signupAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupAppBarLayout == null) {
        break missingId;
      }

      id = R.id.signupToolbar;
      MaterialToolbar signupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signupToolbar == null) {
        break missingId;
      }

      // These two IDs use underscores while their fields use camelCase names. A renamed ID in the
      // layout must be matched by these R.id references.
      id = R.id.txt_subscription_intro_header;
      TextView txtSubscriptionIntroHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionIntroHeader == null) {
        break missingId;
      }

      id = R.id.txt_subscription_intro_sub_header;
      TextView txtSubscriptionIntroSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionIntroSubHeader == null) {
        break missingId;
      }

      return new ActivitySubscriptionIntroBinding((ConstraintLayout) rootView,
          btnSubscriptionIntroProceed, signupAppBarLayout, signupToolbar,
          txtSubscriptionIntroHeader, txtSubscriptionIntroSubHeader);
    }
    // Reachable only through a break, when id holds the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
