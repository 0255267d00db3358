/*
 * Binds the activity_blewelcome layout, giving typed access to a connect button, an instructions
 * button, an oven image and an app bar with its toolbar, all under a ConstraintLayout root. The
 * two inflate overloads create the tree and defer to bind, which can also be used on a root
 * inflated elsewhere. bind resolves the five ids in declaration order and builds the object only
 * when every one is found; otherwise the first absent id is named in a NullPointerException.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.BasicTextButton;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class ActivityBlewelcomeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Orange2PillButton and BasicTextButton are the project's own view classes; findChildViewById
   * casts to the declared type, so a view of another class at these ids fails with a
   * ClassCastException on assignment.
   */
  public final Orange2PillButton connectButton;

  public final BasicTextButton instructionsButton;

  public final ImageView ovenImage;

  public final AppBarLayout ovenWelcomeAppBar;

  public final MaterialToolbar ovenWelcomeToolbar;

  private ActivityBlewelcomeBinding(ConstraintLayout rootView,
      Orange2PillButton connectButton, BasicTextButton instructionsButton,
      ImageView ovenImage, AppBarLayout ovenWelcomeAppBar,
      MaterialToolbar ovenWelcomeToolbar) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.instructionsButton = instructionsButton;
    this.ovenImage = ovenImage;
    this.ovenWelcomeAppBar = ovenWelcomeAppBar;
    this.ovenWelcomeToolbar = ovenWelcomeToolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given container layout parameters.
   */
  public static ActivityBlewelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBlewelcomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blewelcome, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBlewelcomeBinding bind(View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // With several ids absent, connectButton is checked first and so is the one reported if it is
    // among them.
    missingId: {
      id = R.id.connectButton;
      Orange2PillButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.instructionsButton;
      BasicTextButton instructionsButton = ViewBindings.findChildViewById(rootView, id);
      if (instructionsButton == null) {
        break missingId;
      }

      id = R.id.ovenImage;
      ImageView ovenImage = ViewBindings.findChildViewById(rootView, id);
      if (ovenImage == null) {
        break missingId;
      }

      id = R.id.ovenWelcomeAppBar;
      AppBarLayout ovenWelcomeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (ovenWelcomeAppBar == null) {
        break missingId;
      }

      id = R.id.ovenWelcomeToolbar;
      MaterialToolbar ovenWelcomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ovenWelcomeToolbar == null) {
        break missingId;
      }

      // Casting rootView requires a ConstraintLayout root; other root types throw
      // ClassCastException here.
      return new ActivityBlewelcomeBinding((ConstraintLayout) rootView, connectButton,
          instructionsButton, ovenImage, ovenWelcomeAppBar, ovenWelcomeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
