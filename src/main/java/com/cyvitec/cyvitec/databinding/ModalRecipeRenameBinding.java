/*
 * Binds the recipe rename modal layout, whose root is a LinearLayout containing a name input and
 * two buttons. inflate builds the tree from R.layout.modal_recipe_rename and hands it to bind.
 * bind resolves four child views by ID, stopping at the first missing one and throwing with its
 * resource name. The root is exposed twice, through getRoot() and through linearLayout5.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvitec.cyvitec.R;

public final class ModalRecipeRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind takes it from the root cast rather than from a child lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final MaterialButton renameModalCancelButton;

  @NonNull
  public final TextInputLayout renameModalNameTextInput;

  @NonNull
  public final TextInputEditText renameModalNameTextView;

  @NonNull
  public final MaterialButton renameModalUpdateButton;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ModalRecipeRenameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout5, @NonNull MaterialButton renameModalCancelButton,
      @NonNull TextInputLayout renameModalNameTextInput,
      @NonNull TextInputEditText renameModalNameTextView,
      @NonNull MaterialButton renameModalUpdateButton) {
    this.rootView = rootView;
    this.linearLayout5 = linearLayout5;
    this.renameModalCancelButton = renameModalCancelButton;
    this.renameModalNameTextInput = renameModalNameTextInput;
    this.renameModalNameTextView = renameModalNameTextView;
    this.renameModalUpdateButton = renameModalUpdateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalRecipeRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalRecipeRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. Attaching, when requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.modal_recipe_rename, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalRecipeRenameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-ID check.
      LinearLayout linearLayout5 = (LinearLayout) rootView;

      id = R.id.renameModalCancelButton;
      MaterialButton renameModalCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (renameModalCancelButton == null) {
        break missingId;
      }

      id = R.id.renameModalNameTextInput;
      TextInputLayout renameModalNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (renameModalNameTextInput == null) {
        break missingId;
      }

      id = R.id.renameModalNameTextView;
      TextInputEditText renameModalNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (renameModalNameTextView == null) {
        break missingId;
      }

      id = R.id.renameModalUpdateButton;
      MaterialButton renameModalUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (renameModalUpdateButton == null) {
        break missingId;
      }

      return new ModalRecipeRenameBinding((LinearLayout) rootView, linearLayout5,
          renameModalCancelButton, renameModalNameTextInput, renameModalNameTextView,
          renameModalUpdateButton);
    }
    // Example: if renameModalCancelButton is found but renameModalNameTextInput is not, id still
    // holds R.id.renameModalNameTextInput, and the two later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
