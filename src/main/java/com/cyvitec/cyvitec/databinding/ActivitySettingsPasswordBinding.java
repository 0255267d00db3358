/*
 * Binds the password-change screen's layout to typed references to its views. inflate builds the
 * view tree from the layout resource, optionally adds it to a parent, and hands the root to bind.
 * bind looks up nine required child views by id in a fixed order. Only when every lookup succeeds
 * does it store them with the root in the holder; otherwise it throws with the resource name of
 * the first id that was not found. Callers then reach the views through the public final fields
 * and the root through getRoot.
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
import com.google.android.material.textfield.TextInputLayout;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

/**
 * Holds one inflated instance of the layout; every field is set once in the constructor and never
 * reassigned, so a holder stays tied to the tree it was bound from.
 */
public final class ActivitySettingsPasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; kept private so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout newPW;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputLayout oldPW;

  @NonNull
  public final TextInputEditText oldPasswordEditText;

  @NonNull
  public final AppBarLayout settingsPasswordAppBar;

  @NonNull
  public final MaterialToolbar settingsPasswordToolBar;

  @NonNull
  public final Orange2PillButton submit;

  @NonNull
  public final TextView updateHeader;

  @NonNull
  public final TextInputEditText verifyNewPasswordEditText;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ActivitySettingsPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout newPW, @NonNull TextInputEditText newPasswordEditText,
      @NonNull TextInputLayout oldPW, @NonNull TextInputEditText oldPasswordEditText,
      @NonNull AppBarLayout settingsPasswordAppBar,
      @NonNull MaterialToolbar settingsPasswordToolBar, @NonNull Orange2PillButton submit,
      @NonNull TextView updateHeader, @NonNull TextInputEditText verifyNewPasswordEditText) {
    this.rootView = rootView;
    this.newPW = newPW;
    this.newPasswordEditText = newPasswordEditText;
    this.oldPW = oldPW;
    this.oldPasswordEditText = oldPasswordEditText;
    this.settingsPasswordAppBar = settingsPasswordAppBar;
    this.settingsPasswordToolBar = settingsPasswordToolBar;
    this.submit = submit;
    this.updateHeader = updateHeader;
    this.verifyNewPasswordEditText = verifyNewPasswordEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached; the
    // caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off even when a parent is given: the parent only supplies layout params
    // here and is joined below, so the returned root is the layout's own root rather than the
    // parent, which inflate would return if passed true.
    View root = inflater.inflate(R.layout.activity_settings_password, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order, so the first missing id is the one reported: with both oldPW and
    // submit absent, the message names oldPW and the later lookups never run.
    missingId: {
      id = R.id.newPW;
      TextInputLayout newPW = ViewBindings.findChildViewById(rootView, id);
      if (newPW == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.oldPW;
      TextInputLayout oldPW = ViewBindings.findChildViewById(rootView, id);
      if (oldPW == null) {
        break missingId;
      }

      id = R.id.oldPasswordEditText;
      TextInputEditText oldPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEditText == null) {
        break missingId;
      }

      id = R.id.settingsPasswordAppBar;
      AppBarLayout settingsPasswordAppBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsPasswordAppBar == null) {
        break missingId;
      }

      id = R.id.settingsPasswordToolBar;
      MaterialToolbar settingsPasswordToolBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsPasswordToolBar == null) {
        break missingId;
      }

      id = R.id.submit;
      Orange2PillButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.updateHeader;
      TextView updateHeader = ViewBindings.findChildViewById(rootView, id);
      if (updateHeader == null) {
        break missingId;
      }

      id = R.id.verifyNewPasswordEditText;
      TextInputEditText verifyNewPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyNewPasswordEditText == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise, including when bind is called
      // directly on some other view.
      return new ActivitySettingsPasswordBinding((ConstraintLayout) rootView, newPW,
          newPasswordEditText, oldPW, oldPasswordEditText, settingsPasswordAppBar,
          settingsPasswordToolBar, submit, updateHeader, verifyNewPasswordEditText);
    }
    // Turns the numeric id into its package:type/name form for the message; throwing here, rather
    // than building a holder with null fields, keeps the @NonNull fields true.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
