/*
 * Binds the activity_oven_clean layout: a ConstraintLayout root with a TextView details, an
 * AppBarLayout, a MaterialToolbar and an Orange2PillButton startCleanButton. Both inflate
 * overloads end in bind, which resolves the four children by id in a fixed order. bind returns a
 * holder only when every child is present; otherwise it throws a NullPointerException naming the
 * first absent id. Wiring up the button or toolbar is left to the caller.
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

public final class ActivityOvenCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.details, so renaming the field here does not change which view bind finds.
   */
  @NonNull
  public final TextView details;

  @NonNull
  public final AppBarLayout settingsOvenCleanAppBar;

  @NonNull
  public final MaterialToolbar settingsOvenCleanToolBar;

  @NonNull
  public final Orange2PillButton startCleanButton;

  private ActivityOvenCleanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView details,
      @NonNull AppBarLayout settingsOvenCleanAppBar,
      @NonNull MaterialToolbar settingsOvenCleanToolBar,
      @NonNull Orange2PillButton startCleanButton) {
    this.rootView = rootView;
    this.details = details;
    this.settingsOvenCleanAppBar = settingsOvenCleanAppBar;
    this.settingsOvenCleanToolBar = settingsOvenCleanToolBar;
    this.startCleanButton = startCleanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOvenCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOvenCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; attaching is done separately, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_oven_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOvenCleanBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the failing view. Example: if
    // details and the app bar exist but the toolbar does not, id is R.id.settingsOvenCleanToolBar
    // and startCleanButton is never searched for.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.settingsOvenCleanAppBar;
      AppBarLayout settingsOvenCleanAppBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsOvenCleanAppBar == null) {
        break missingId;
      }

      id = R.id.settingsOvenCleanToolBar;
      MaterialToolbar settingsOvenCleanToolBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsOvenCleanToolBar == null) {
        break missingId;
      }

      id = R.id.startCleanButton;
      Orange2PillButton startCleanButton = ViewBindings.findChildViewById(rootView, id);
      if (startCleanButton == null) {
        break missingId;
      }

      // Reached only after all four views were found; the root cast throws ClassCastException if
      // the root of the layout is not a ConstraintLayout.
      return new ActivityOvenCleanBinding((ConstraintLayout) rootView, details,
          settingsOvenCleanAppBar, settingsOvenCleanToolBar, startCleanButton);
    }
    // getResourceName turns the id into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
