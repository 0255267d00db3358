/*
 * Gives typed access to the subscription settings layout: a LinearLayout root with an app bar, a
 * toolbar, a ListView and a PlanSummaryView. The inflate overloads send the inflated root to bind.
 * bind finds each child by ID in a fixed order, stops at the first missing one and throws with its
 * resource name. Otherwise it stores all of them through the private constructor.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.views.PlanSummaryView;

public final class ActivitySubscriptionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ListView is bound without an adapter; bind only locates it.
   */
  @NonNull
  public final ListView lvSubscriptionSettings;

  @NonNull
  public final AppBarLayout settingsSubscriptionAppBar;

  @NonNull
  public final MaterialToolbar settingsSubscriptionToolbar;

  /**
   * PlanSummaryView is a project view class. The ID must map to a view of that class, otherwise
   * the unchecked cast in the lookup throws a ClassCastException.
   */
  @NonNull
  public final PlanSummaryView subSettingsPlanSummary;

  private ActivitySubscriptionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvSubscriptionSettings, @NonNull AppBarLayout settingsSubscriptionAppBar,
      @NonNull MaterialToolbar settingsSubscriptionToolbar,
      @NonNull PlanSummaryView subSettingsPlanSummary) {
    this.rootView = rootView;
    this.lvSubscriptionSettings = lvSubscriptionSettings;
    this.settingsSubscriptionAppBar = settingsSubscriptionAppBar;
    this.settingsSubscriptionToolbar = settingsSubscriptionToolbar;
    this.subSettingsPlanSummary = subSettingsPlanSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it. The inflater
   * itself is never asked to attach the root.
   */
  @NonNull
  public static ActivitySubscriptionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Example: if subSettingsPlanSummary is missing, the three earlier lookups succeed, id stays
    // R.id.subSettingsPlanSummary, and the thrown message names it.
    missingId: {
      id = R.id.lv_subscription_settings;
      ListView lvSubscriptionSettings = ViewBindings.findChildViewById(rootView, id);
      if (lvSubscriptionSettings == null) {
        break missingId;
      }

      id = R.id.settingsSubscriptionAppBar;
      AppBarLayout settingsSubscriptionAppBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubscriptionAppBar == null) {
        break missingId;
      }

      id = R.id.settingsSubscriptionToolbar;
      MaterialToolbar settingsSubscriptionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubscriptionToolbar == null) {
        break missingId;
      }

      id = R.id.subSettingsPlanSummary;
      PlanSummaryView subSettingsPlanSummary = ViewBindings.findChildViewById(rootView, id);
      if (subSettingsPlanSummary == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null; the cast needs a LinearLayout root.
      return new ActivitySubscriptionSettingsBinding((LinearLayout) rootView, lvSubscriptionSettings,
          settingsSubscriptionAppBar, settingsSubscriptionToolbar, subSettingsPlanSummary);
    }
    // Converts the numeric ID to its resource name for the message. An ID these resources don't
    // know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
