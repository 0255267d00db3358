/*
 * Holds typed references to the confirmation bottom sheet's LinearLayout root and three of its
 * children: a dismiss image, a title text and a ComposeView for content. inflate reads the layout
 * and passes its root to bind, which finds each child by ID and builds the binding once. The
 * fields are final, so a newly inflated layout needs a new binding.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

public final class ConfirmationBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView confirmBottomSheetDismiss;

  @NonNull
  public final TextView confirmationBottomSheetTitle;

  @NonNull
  public final ComposeView selectionsConfirmedContent;

  private ConfirmationBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView confirmBottomSheetDismiss,
      @NonNull TextView confirmationBottomSheetTitle,
      @NonNull ComposeView selectionsConfirmedContent) {
    this.rootView = rootView;
    this.confirmBottomSheetDismiss = confirmBottomSheetDismiss;
    this.confirmationBottomSheetTitle = confirmationBottomSheetTitle;
    this.selectionsConfirmedContent = selectionsConfirmedContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take its layout parameters from the parent
    // without joining it; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.confirmation_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id is updated before each lookup, so after a break it still holds the ID that failed; for
    // example, if the title is absent, the message names the confirmationBottomSheetTitle
    // resource.
    missingId: {
      id = R.id.confirmBottomSheetDismiss;
      ImageView confirmBottomSheetDismiss = ViewBindings.findChildViewById(rootView, id);
      if (confirmBottomSheetDismiss == null) {
        break missingId;
      }

      id = R.id.confirmationBottomSheetTitle;
      TextView confirmationBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.selectionsConfirmedContent;
      ComposeView selectionsConfirmedContent = ViewBindings.findChildViewById(rootView, id);
      if (selectionsConfirmedContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException here.
      return new ConfirmationBottomSheetLayoutBinding((LinearLayout) rootView,
          confirmBottomSheetDismiss, confirmationBottomSheetTitle, selectionsConfirmedContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
