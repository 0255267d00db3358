/*
 * Binds activity_settings_email to five typed fields: an AppBarLayout, a MaterialToolbar, a header
 * TextView, a TextInputEditText and an Orange2PillButton, under a ConstraintLayout root. The
 * inflate methods build the tree and hand it to bind. bind finds each view by id in a fixed order
 * and throws, naming the first view that is absent.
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
import com.google.android.material.textfield.TextInputEditText;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class ActivitySettingsEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The editable email field; this class only holds it and does no reading or validation of its
   * text.
   */
  @NonNull
  public final TextInputEditText newEmail;

  @NonNull
  public final AppBarLayout settingsEmailAppBar;

  @NonNull
  public final MaterialToolbar settingsEmailToolbar;

  /**
   * Orange2PillButton comes from the app's xmlviews package; this class sets no listener on it.
   */
  @NonNull
  public final Orange2PillButton submit;

  @NonNull
  public final TextView updateHeader;

  private ActivitySettingsEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText newEmail, @NonNull AppBarLayout settingsEmailAppBar,
      @NonNull MaterialToolbar settingsEmailToolbar, @NonNull Orange2PillButton submit,
      @NonNull TextView updateHeader) {
    this.rootView = rootView;
    this.newEmail = newEmail;
    this.settingsEmailAppBar = settingsEmailAppBar;
    this.settingsEmailToolbar = settingsEmailToolbar;
    this.submit = submit;
    this.updateHeader = updateHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller adds getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; it receives the root just
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.newEmail;
      TextInputEditText newEmail = ViewBindings.findChildViewById(rootView, id);
      if (newEmail == null) {
        break missingId;
      }

      id = R.id.settingsEmailAppBar;
      AppBarLayout settingsEmailAppBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailAppBar == null) {
        break missingId;
      }

      id = R.id.settingsEmailToolbar;
      MaterialToolbar settingsEmailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailToolbar == null) {
        break missingId;
      }

      id = R.id.submit;
      // The assignment casts to Orange2PillButton, so a stock Button carrying the submit id would
      // throw ClassCastException here.
      Orange2PillButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.updateHeader;
      TextView updateHeader = ViewBindings.findChildViewById(rootView, id);
      if (updateHeader == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; this cast rejects a root that is not a
      // ConstraintLayout.
      return new ActivitySettingsEmailBinding((ConstraintLayout) rootView, newEmail,
          settingsEmailAppBar, settingsEmailToolbar, submit, updateHeader);
    }
    // For example, if newEmail, the app bar and the toolbar are found but submit is not, id is
    // R.id.submit, updateHeader is never looked up, and the message names only submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
