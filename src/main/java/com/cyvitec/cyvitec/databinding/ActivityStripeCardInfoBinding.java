/*
 * Binds the card-entry screen layout, whose root is a LinearLayout holding a Stripe
 * CardMultilineWidget along with an app bar and toolbar. inflate creates the tree and passes its
 * root to bind. bind finds the three views by id and returns the holder, or throws naming the
 * first one not found.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.stripe.android.view.CardMultilineWidget;
import com.cyvitec.cyvitec.R;

public final class ActivityStripeCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stripe's multi-line card entry view, exposed so callers can read or validate the entered card.
   */
  @NonNull
  public final CardMultilineWidget cardInputWidget;

  @NonNull
  public final AppBarLayout stripeCardInfoAppbar;

  @NonNull
  public final MaterialToolbar stripeCardInfoToolbar;

  private ActivityStripeCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CardMultilineWidget cardInputWidget, @NonNull AppBarLayout stripeCardInfoAppbar,
      @NonNull MaterialToolbar stripeCardInfoToolbar) {
    this.rootView = rootView;
    this.cardInputWidget = cardInputWidget;
    this.stripeCardInfoAppbar = stripeCardInfoAppbar;
    this.stripeCardInfoToolbar = stripeCardInfoToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStripeCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStripeCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the layout's own root comes back; the parent, if any, only provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_stripe_card_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStripeCardInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Checks the card widget first, then app bar and toolbar; a layout lacking both bars reports
    // only the app bar.
    missingId: {
      id = R.id.cardInputWidget;
      CardMultilineWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.stripeCardInfoAppbar;
      AppBarLayout stripeCardInfoAppbar = ViewBindings.findChildViewById(rootView, id);
      if (stripeCardInfoAppbar == null) {
        break missingId;
      }

      id = R.id.stripeCardInfoToolbar;
      MaterialToolbar stripeCardInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stripeCardInfoToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new ActivityStripeCardInfoBinding((LinearLayout) rootView, cardInputWidget,
          stripeCardInfoAppbar, stripeCardInfoToolbar);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
