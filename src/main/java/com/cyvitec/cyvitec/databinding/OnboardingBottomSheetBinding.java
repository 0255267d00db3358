/*
 * Wraps the onboarding bottom sheet layout, whose only content is a ComposeView root. Because
 * there are no child views to resolve, bind only null-checks and casts the root. getRoot() is
 * therefore the only view reference the binding offers.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.cyvitec.R;

public final class OnboardingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private OnboardingBottomSheetBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the ComposeView itself, not the parent.
    View root = inflater.inflate(R.layout.onboarding_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBottomSheetBinding bind(@NonNull View rootView) {
    // This check is the only validation here. A null root throws NullPointerException with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ComposeView.
    return new OnboardingBottomSheetBinding((ComposeView) rootView);
  }
}
