/*
 * Binds the dialog_bst layout, a ScrollView root holding three MaterialButtons, cancel,
 * getReplacement and haveIt, and an ImageView named image. inflate loads the layout and routes it
 * to bind, which resolves each child under the root and builds the binding, so callers reach these
 * views through its final fields instead of their own lookups.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvitec.cyvitec.R;

public final class DialogBstBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton getReplacement;

  @NonNull
  public final MaterialButton haveIt;

  @NonNull
  public final ImageView image;

  private DialogBstBinding(@NonNull ScrollView rootView, @NonNull MaterialButton cancel,
      @NonNull MaterialButton getReplacement, @NonNull MaterialButton haveIt,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.getReplacement = getReplacement;
    this.haveIt = haveIt;
    this.image = image;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional addView after it is the only place the root joins
    // parent, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBstBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Children are checked in the order cancel, getReplacement, haveIt, then image; if haveIt and
    // image are both missing, the message names haveIt.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.getReplacement;
      MaterialButton getReplacement = ViewBindings.findChildViewById(rootView, id);
      if (getReplacement == null) {
        break missingId;
      }

      id = R.id.haveIt;
      MaterialButton haveIt = ViewBindings.findChildViewById(rootView, id);
      if (haveIt == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ScrollView; another root type throws ClassCastException after all four
      // children are found.
      return new DialogBstBinding((ScrollView) rootView, cancel, getReplacement, haveIt, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
