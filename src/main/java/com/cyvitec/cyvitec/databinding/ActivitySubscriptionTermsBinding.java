/*
 * Wraps the activity_subscription_terms layout: a ConstraintLayout root holding an
 * Orange2PillButton, a ComposeView, an app bar and a toolbar, exposed as non-null fields. Both
 * inflate methods pass the new root to bind. bind resolves the four views in order and either
 * returns the binding or throws naming the first id it could not find.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class ActivitySubscriptionTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Orange2PillButton btnAcceptTerms;

  /**
   * Only a reference to the host view; nothing in this class sets its content.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppBarLayout paymentInfoAppBar;

  @NonNull
  public final MaterialToolbar termsConditionsToolbar;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ActivitySubscriptionTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Orange2PillButton btnAcceptTerms, @NonNull ComposeView composeView,
      @NonNull AppBarLayout paymentInfoAppBar,
      @NonNull MaterialToolbar termsConditionsToolbar) {
    this.rootView = rootView;
    this.btnAcceptTerms = btnAcceptTerms;
    this.composeView = composeView;
    this.paymentInfoAppBar = paymentInfoAppBar;
    this.termsConditionsToolbar = termsConditionsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent;
    // attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subscription_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionTermsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Checked first, so a root missing both this button and composeView reports
      // btn_accept_terms.
      id = R.id.btn_accept_terms;
      Orange2PillButton btnAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptTerms == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.paymentInfoAppBar;
      AppBarLayout paymentInfoAppBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoAppBar == null) {
        break missingId;
      }

      id = R.id.termsConditionsToolbar;
      MaterialToolbar termsConditionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsToolbar == null) {
        break missingId;
      }

      // The views are resolved before this cast, so a wrong root type only surfaces here, after
      // all four lookups succeed.
      return new ActivitySubscriptionTermsBinding((ConstraintLayout) rootView, btnAcceptTerms,
          composeView, paymentInfoAppBar, termsConditionsToolbar);
    }
    // Reached only through a break; id then holds the failing lookup's id, and getResourceName
    // makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
