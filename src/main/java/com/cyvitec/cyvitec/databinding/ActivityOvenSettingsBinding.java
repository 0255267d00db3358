/*
 * Wraps the view tree of the activity_oven_settings layout so callers reach its twenty named views
 * through typed final fields instead of repeated id lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * tree straight to bind. bind looks up every required id in a fixed order, stops at the first one
 * it cannot find and throws. Because the constructor is private, an instance exists only when all
 * twenty views were found under a ConstraintLayout root. None of the references change after
 * construction.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.cyvitec.cyvitec.core.compose.xmlviews.OutlineOrangeButton;

/**
 * getRoot fulfils the ViewBinding contract, and the private constructor means every instance comes
 * from bind.
 */
public final class ActivityOvenSettingsBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to ConstraintLayout, so any other
   * root class fails with ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineOrangeButton changeWifiButton;

  @NonNull
  public final Orange2PillButton cleanOvenButton;

  @NonNull
  public final TextView connectivityHeaderTextView;

  @NonNull
  public final TextView deleteOvenHeaderTextView;

  @NonNull
  public final TextView deleteOvenTextView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView launchOvenTutorialTextView;

  @NonNull
  public final TextView macAddressHeaderTextView;

  @NonNull
  public final TextView macAddressTextView;

  @NonNull
  public final TextView ovenConnectivityTextView;

  @NonNull
  public final TextView ovenNameHeaderTextView;

  @NonNull
  public final TextView ovenNameTextView;

  /**
   * The three parent* fields are typed as LinearLayout rather than TextView, so code using them
   * gets container methods such as addView or setOrientation.
   */
  @NonNull
  public final LinearLayout parentRemoveOven;

  @NonNull
  public final LinearLayout parentRenameOven;

  @NonNull
  public final LinearLayout parentViewTutorial;

  @NonNull
  public final TextView renameOvenHeaderTextView;

  @NonNull
  public final TextView renameOvenTextView;

  @NonNull
  public final AppBarLayout settingsOvenAppBar;

  @NonNull
  public final MaterialToolbar settingsOvenToolbar;

  @NonNull
  public final TextView viewOvenTutorialTextView;

  /**
   * Only stores references and does no lookups or checks. It relies on bind to pass non-null views
   * of the right classes in exactly this parameter order; many parameters share the TextView type,
   * so a swapped argument would still compile.
   */
  private ActivityOvenSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineOrangeButton changeWifiButton, @NonNull Orange2PillButton cleanOvenButton,
      @NonNull TextView connectivityHeaderTextView, @NonNull TextView deleteOvenHeaderTextView,
      @NonNull TextView deleteOvenTextView, @NonNull TextView header,
      @NonNull TextView launchOvenTutorialTextView, @NonNull TextView macAddressHeaderTextView,
      @NonNull TextView macAddressTextView, @NonNull TextView ovenConnectivityTextView,
      @NonNull TextView ovenNameHeaderTextView, @NonNull TextView ovenNameTextView,
      @NonNull LinearLayout parentRemoveOven, @NonNull LinearLayout parentRenameOven,
      @NonNull LinearLayout parentViewTutorial, @NonNull TextView renameOvenHeaderTextView,
      @NonNull TextView renameOvenTextView, @NonNull AppBarLayout settingsOvenAppBar,
      @NonNull MaterialToolbar settingsOvenToolbar, @NonNull TextView viewOvenTutorialTextView) {
    this.rootView = rootView;
    this.changeWifiButton = changeWifiButton;
    this.cleanOvenButton = cleanOvenButton;
    this.connectivityHeaderTextView = connectivityHeaderTextView;
    this.deleteOvenHeaderTextView = deleteOvenHeaderTextView;
    this.deleteOvenTextView = deleteOvenTextView;
    this.header = header;
    this.launchOvenTutorialTextView = launchOvenTutorialTextView;
    this.macAddressHeaderTextView = macAddressHeaderTextView;
    this.macAddressTextView = macAddressTextView;
    this.ovenConnectivityTextView = ovenConnectivityTextView;
    this.ovenNameHeaderTextView = ovenNameHeaderTextView;
    this.ovenNameTextView = ovenNameTextView;
    this.parentRemoveOven = parentRemoveOven;
    this.parentRenameOven = parentRenameOven;
    this.parentViewTutorial = parentViewTutorial;
    this.renameOvenHeaderTextView = renameOvenHeaderTextView;
    this.renameOvenTextView = renameOvenTextView;
    this.settingsOvenAppBar = settingsOvenAppBar;
    this.settingsOvenToolbar = settingsOvenToolbar;
    this.viewOvenTutorialTextView = viewOvenTutorialTextView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view to hand to
   * setContentView or to add to another container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the caller must place
   * getRoot itself.
   */
  @NonNull
  public static ActivityOvenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOvenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent, while a non-null parent still shapes the root's layout params; attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.activity_oven_settings, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids one at a time and keeps the current one in id, so that after the first
   * miss the exit path knows which view was absent.
   */
  @NonNull
  public static ActivityOvenSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each miss breaks out of this labelled block and skips the constructor call, while a full
    // pass returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.changeWifiButton;
      // The assignment casts the found view to the declared type, so a view of another class under
      // this id throws ClassCastException here rather than the missing-view error.
      OutlineOrangeButton changeWifiButton = ViewBindings.findChildViewById(rootView, id);
      if (changeWifiButton == null) {
        break missingId;
      }

      id = R.id.cleanOvenButton;
      Orange2PillButton cleanOvenButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanOvenButton == null) {
        break missingId;
      }

      id = R.id.connectivityHeaderTextView;
      TextView connectivityHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectivityHeaderTextView == null) {
        break missingId;
      }

      id = R.id.deleteOvenHeaderTextView;
      TextView deleteOvenHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteOvenHeaderTextView == null) {
        break missingId;
      }

      id = R.id.deleteOvenTextView;
      TextView deleteOvenTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteOvenTextView == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.launchOvenTutorialTextView;
      TextView launchOvenTutorialTextView = ViewBindings.findChildViewById(rootView, id);
      if (launchOvenTutorialTextView == null) {
        break missingId;
      }

      id = R.id.macAddressHeaderTextView;
      TextView macAddressHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (macAddressHeaderTextView == null) {
        break missingId;
      }

      id = R.id.macAddressTextView;
      TextView macAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (macAddressTextView == null) {
        break missingId;
      }

      id = R.id.ovenConnectivityTextView;
      TextView ovenConnectivityTextView = ViewBindings.findChildViewById(rootView, id);
      if (ovenConnectivityTextView == null) {
        break missingId;
      }

      id = R.id.ovenNameHeaderTextView;
      TextView ovenNameHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (ovenNameHeaderTextView == null) {
        break missingId;
      }

      id = R.id.ovenNameTextView;
      TextView ovenNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (ovenNameTextView == null) {
        break missingId;
      }

      id = R.id.parentRemoveOven;
      LinearLayout parentRemoveOven = ViewBindings.findChildViewById(rootView, id);
      if (parentRemoveOven == null) {
        break missingId;
      }

      id = R.id.parentRenameOven;
      LinearLayout parentRenameOven = ViewBindings.findChildViewById(rootView, id);
      if (parentRenameOven == null) {
        break missingId;
      }

      id = R.id.parentViewTutorial;
      LinearLayout parentViewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (parentViewTutorial == null) {
        break missingId;
      }

      id = R.id.renameOvenHeaderTextView;
      TextView renameOvenHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (renameOvenHeaderTextView == null) {
        break missingId;
      }

      id = R.id.renameOvenTextView;
      TextView renameOvenTextView = ViewBindings.findChildViewById(rootView, id);
      if (renameOvenTextView == null) {
        break missingId;
      }

      id = R.id.settingsOvenAppBar;
      AppBarLayout settingsOvenAppBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsOvenAppBar == null) {
        break missingId;
      }

      id = R.id.settingsOvenToolbar;
      MaterialToolbar settingsOvenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsOvenToolbar == null) {
        break missingId;
      }

      id = R.id.viewOvenTutorialTextView;
      TextView viewOvenTutorialTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewOvenTutorialTextView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; this cast is where a root that is not a
      // ConstraintLayout is rejected.
      return new ActivityOvenSettingsBinding((ConstraintLayout) rootView, changeWifiButton,
          cleanOvenButton, connectivityHeaderTextView, deleteOvenHeaderTextView, deleteOvenTextView,
          header, launchOvenTutorialTextView, macAddressHeaderTextView, macAddressTextView,
          ovenConnectivityTextView, ovenNameHeaderTextView, ovenNameTextView, parentRemoveOven,
          parentRenameOven, parentViewTutorial, renameOvenHeaderTextView, renameOvenTextView,
          settingsOvenAppBar, settingsOvenToolbar, viewOvenTutorialTextView);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into its
    // package:type/entry name. For example, if every view up to macAddressHeaderTextView is found
    // but macAddressTextView is not, id is R.id.macAddressTextView and the message ends with that
    // entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups that follow it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
