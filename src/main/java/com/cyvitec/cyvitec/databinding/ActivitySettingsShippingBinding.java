/*
 * Gives typed access to the shipping-settings screen: an app bar, its toolbar and seven text input
 * fields for address and contact details. inflate builds the tree from the layout resource and
 * hands its root to bind. bind finds each of the nine views by id in a fixed order. If every
 * lookup succeeds, the views are stored with the root in final fields; the first lookup that
 * returns null stops the search and raises an exception naming that id. The root must be a
 * CoordinatorLayout.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.cyvitec.cyvitec.R;

/**
 * Holds one bound tree; all fields are final and assigned once, so the holder always refers to the
 * views found by the bind call that created it.
 */
public final class ActivitySettingsShippingBinding implements ViewBinding {
  /**
   * Root container, typed as CoordinatorLayout so getRoot returns it without a cast by the caller.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout settingsShippingAppbar;

  @NonNull
  public final MaterialToolbar settingsShippingToolbar;

  @NonNull
  public final TextInputEditText shippingCityEditText;

  @NonNull
  public final TextInputEditText shippingLine1EditText;

  /**
   * Required like every other field here: bind fails if the layout lacks this view, even though it
   * is the second address line.
   */
  @NonNull
  public final TextInputEditText shippingLine2EditText;

  @NonNull
  public final TextInputEditText shippingNameEditText;

  @NonNull
  public final TextInputEditText shippingPhoneEditText;

  @NonNull
  public final TextInputEditText shippingStateEditText;

  @NonNull
  public final TextInputEditText shippingZipEditText;

  /**
   * Private so that bind, which has verified every view, is the only way to obtain a holder.
   */
  private ActivitySettingsShippingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout settingsShippingAppbar,
      @NonNull MaterialToolbar settingsShippingToolbar,
      @NonNull TextInputEditText shippingCityEditText,
      @NonNull TextInputEditText shippingLine1EditText,
      @NonNull TextInputEditText shippingLine2EditText,
      @NonNull TextInputEditText shippingNameEditText,
      @NonNull TextInputEditText shippingPhoneEditText,
      @NonNull TextInputEditText shippingStateEditText,
      @NonNull TextInputEditText shippingZipEditText) {
    this.rootView = rootView;
    this.settingsShippingAppbar = settingsShippingAppbar;
    this.settingsShippingToolbar = settingsShippingToolbar;
    this.shippingCityEditText = shippingCityEditText;
    this.shippingLine1EditText = shippingLine1EditText;
    this.shippingLine2EditText = shippingLine2EditText;
    this.shippingNameEditText = shippingNameEditText;
    this.shippingPhoneEditText = shippingPhoneEditText;
    this.shippingStateEditText = shippingStateEditText;
    this.shippingZipEditText = shippingZipEditText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place getRoot() into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call so the returned view is the layout root itself; a
    // non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_settings_shipping, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsShippingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.settingsShippingAppbar;
      AppBarLayout settingsShippingAppbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsShippingAppbar == null) {
        break missingId;
      }

      id = R.id.settingsShippingToolbar;
      MaterialToolbar settingsShippingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsShippingToolbar == null) {
        break missingId;
      }

      id = R.id.shippingCityEditText;
      TextInputEditText shippingCityEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingCityEditText == null) {
        break missingId;
      }

      id = R.id.shippingLine1EditText;
      TextInputEditText shippingLine1EditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingLine1EditText == null) {
        break missingId;
      }

      id = R.id.shippingLine2EditText;
      TextInputEditText shippingLine2EditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingLine2EditText == null) {
        break missingId;
      }

      id = R.id.shippingNameEditText;
      TextInputEditText shippingNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingNameEditText == null) {
        break missingId;
      }

      id = R.id.shippingPhoneEditText;
      TextInputEditText shippingPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingPhoneEditText == null) {
        break missingId;
      }

      id = R.id.shippingStateEditText;
      TextInputEditText shippingStateEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingStateEditText == null) {
        break missingId;
      }

      id = R.id.shippingZipEditText;
      TextInputEditText shippingZipEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingZipEditText == null) {
        break missingId;
      }

      // Runs only after all nine views were found; the cast throws ClassCastException if the bound
      // root is not a CoordinatorLayout.
      return new ActivitySettingsShippingBinding((CoordinatorLayout) rootView,
          settingsShippingAppbar, settingsShippingToolbar, shippingCityEditText,
          shippingLine1EditText, shippingLine2EditText, shippingNameEditText, shippingPhoneEditText,
          shippingStateEditText, shippingZipEditText);
    }
    // Maps the id of the first failed lookup to its resource name so the message identifies the
    // view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
