/*
 * Binds the cook-step bottom-sheet layout: a LinearLayout root holding a ComposeView for content
 * and a FullScreenLoadingSpinnerView. bind resolves content first and then the spinner, and builds
 * the binding only when both exist; otherwise it throws a NullPointerException naming the first
 * missing ID. Both inflate overloads delegate to bind after inflating.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.FullScreenLoadingSpinnerView;

public final class BottomSheetCookStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView content;

  @NonNull
  public final FullScreenLoadingSpinnerView cookStepSpinner;

  private BottomSheetCookStepBinding(@NonNull LinearLayout rootView, @NonNull ComposeView content,
      @NonNull FullScreenLoadingSpinnerView cookStepSpinner) {
    this.rootView = rootView;
    this.content = content;
    this.cookStepSpinner = cookStepSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCookStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCookStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only supplies layout params; with attachToParent true the view is
    // added below, so a null parent is not allowed then.
    View root = inflater.inflate(R.layout.bottom_sheet_cook_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCookStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      ComposeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cookStepSpinner;
      // The assignment casts the lookup result to the spinner type, so a view of another type
      // under cookStepSpinner throws ClassCastException.
      FullScreenLoadingSpinnerView cookStepSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cookStepSpinner == null) {
        break missingId;
      }

      // The LinearLayout cast pins the root type; a different top element throws
      // ClassCastException.
      return new BottomSheetCookStepBinding((LinearLayout) rootView, content, cookStepSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
