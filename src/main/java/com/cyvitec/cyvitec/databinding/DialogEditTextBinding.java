/*
 * Builds and holds the view tree of the dialog_edit_text layout, a FrameLayout root with one
 * required EditText. Both inflate overloads create the tree and pass its root to bind. bind finds
 * the text field by ID and either returns a binding or throws when the field is absent, so a
 * returned binding never holds a null view.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

/**
 * This class represents the binding for the "dialog_edit_text.xml" layout file.
 * It is used for inflating and binding the views defined in the "dialog_edit_text.xml" layout.
 */
public final class DialogEditTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText dialogEditTextField;

  private DialogEditTextBinding(@NonNull FrameLayout rootView,
      @NonNull EditText dialogEditTextField) {
    this.rootView = rootView;
    this.dialogEditTextField = dialogEditTextField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added below only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      EditText dialogEditTextField = ViewBindings.findChildViewById(rootView, R.id.dialogEditTextField);
      if (dialogEditTextField == null) {
        id = R.id.dialogEditTextField;
        break missingId;
      }

      return new DialogEditTextBinding((FrameLayout) rootView, dialogEditTextField);
    }
    // Reached only when a lookup failed: the saved ID becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
