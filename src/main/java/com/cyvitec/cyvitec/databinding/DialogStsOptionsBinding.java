/*
 * Binds the dialog_sts_options layout, a LinearLayout root holding four required TextViews:
 * header, cancel, cook and duplicate. Inflation goes through the three-argument inflate, which
 * always ends in bind. bind looks up each TextView by ID in a fixed order and constructs the
 * binding only when all four are present. Callers reach the views through the public final fields
 * and the root through getRoot.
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

/**
 * This class represents the binding for the "dialog_sts_options.xml" layout file.
 * It is used for inflating and binding the views defined in the "dialog_sts_options.xml" layout.
 */
public final class DialogStsOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stsDialogCancel;

  @NonNull
  public final TextView stsDialogCook;

  @NonNull
  public final TextView stsDialogDuplicate;

  @NonNull
  public final TextView stsDialogHeader;

  private DialogStsOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stsDialogCancel, @NonNull TextView stsDialogCook,
      @NonNull TextView stsDialogDuplicate, @NonNull TextView stsDialogHeader) {
    this.rootView = rootView;
    this.stsDialogCancel = stsDialogCancel;
    this.stsDialogCook = stsDialogCook;
    this.stsDialogDuplicate = stsDialogDuplicate;
    this.stsDialogHeader = stsDialogHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container. attachToParent stays
    // false, so the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sts_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStsOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id set
    // to the missing view. Only the first missing view is reported. For example, if stsDialogCook
    // and stsDialogHeader are both absent, the message names stsDialogCook, because the block
    // breaks there before stsDialogHeader is searched.
    missingId: {
      TextView stsDialogCancel = ViewBindings.findChildViewById(rootView, R.id.stsDialogCancel);
      if (stsDialogCancel == null) {
        id = R.id.stsDialogCancel;
        break missingId;
      }

      TextView stsDialogCook = ViewBindings.findChildViewById(rootView, R.id.stsDialogCook);
      if (stsDialogCook == null) {
        id = R.id.stsDialogCook;
        break missingId;
      }

      TextView stsDialogDuplicate = ViewBindings.findChildViewById(rootView, R.id.stsDialogDuplicate);
      if (stsDialogDuplicate == null) {
        id = R.id.stsDialogDuplicate;
        break missingId;
      }

      TextView stsDialogHeader = ViewBindings.findChildViewById(rootView, R.id.stsDialogHeader);
      if (stsDialogHeader == null) {
        id = R.id.stsDialogHeader;
        break missingId;
      }

      return new DialogStsOptionsBinding((LinearLayout) rootView, stsDialogCancel, stsDialogCook,
          stsDialogDuplicate, stsDialogHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
