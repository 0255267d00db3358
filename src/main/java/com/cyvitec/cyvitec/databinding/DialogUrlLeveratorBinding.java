/*
 * Binds the dialog_url_leverator layout: a LinearLayout root containing an actionButtons
 * LinearLayout and the leaverTitle and leaverBody TextViews. inflate creates the tree and calls
 * bind, which finds the three children by ID, throws on the first missing one, and stores them in
 * public final fields. The action container is bound only as a LinearLayout, so the views inside
 * it are not exposed as fields here.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

public final class DialogUrlLeveratorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final TextView leaverBody;

  @NonNull
  public final TextView leaverTitle;

  private DialogUrlLeveratorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButtons, @NonNull TextView leaverBody,
      @NonNull TextView leaverTitle) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.leaverBody = leaverBody;
    this.leaverTitle = leaverTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUrlLeveratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUrlLeveratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_url_leverator, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUrlLeveratorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order actionButtons, leaverBody, leaverTitle, and that order decides
      // which ID a failure reports.
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, R.id.actionButtons);
      if (actionButtons == null) {
        id = R.id.actionButtons;
        break missingId;
      }

      TextView leaverBody = ViewBindings.findChildViewById(rootView, R.id.leaverBody);
      if (leaverBody == null) {
        id = R.id.leaverBody;
        break missingId;
      }

      TextView leaverTitle = ViewBindings.findChildViewById(rootView, R.id.leaverTitle);
      if (leaverTitle == null) {
        id = R.id.leaverTitle;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // three children were found.
      return new DialogUrlLeveratorBinding((LinearLayout) rootView, actionButtons, leaverBody,
          leaverTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
