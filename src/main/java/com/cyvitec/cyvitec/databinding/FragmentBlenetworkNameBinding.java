/*
 * Binds the fragment_blenetwork_name layout: a LinearLayout root holding two TextInputEditText
 * fields and an Orange2PillButton. Inflation goes through the inflate overloads into bind. bind
 * finds networkNameField, networkPasswordField and nextButton in that order and throws, naming the
 * first one not found, if any is absent.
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

import com.google.android.material.textfield.TextInputEditText;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class FragmentBlenetworkNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText networkNameField;

  @NonNull
  public final TextInputEditText networkPasswordField;

  @NonNull
  public final Orange2PillButton nextButton;

  /**
   * The two text fields share a type, so swapping networkNameField and networkPasswordField here
   * or at the call in bind would compile yet wire each field to the other's view.
   */
  private FragmentBlenetworkNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText networkNameField,
      @NonNull TextInputEditText networkPasswordField, @NonNull Orange2PillButton nextButton) {
    this.rootView = rootView;
    this.networkNameField = networkNameField;
    this.networkPasswordField = networkPasswordField;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlenetworkNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlenetworkNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blenetwork_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlenetworkNameBinding bind(@NonNull View rootView) {
    int id;
    // If networkNameField is present but networkPasswordField is not, the break leaves id on
    // networkPasswordField and nextButton is never looked up.
    missingId: {
      id = R.id.networkNameField;
      TextInputEditText networkNameField = ViewBindings.findChildViewById(rootView, id);
      if (networkNameField == null) {
        break missingId;
      }

      id = R.id.networkPasswordField;
      TextInputEditText networkPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (networkPasswordField == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Orange2PillButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new FragmentBlenetworkNameBinding((LinearLayout) rootView, networkNameField,
          networkPasswordField, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
