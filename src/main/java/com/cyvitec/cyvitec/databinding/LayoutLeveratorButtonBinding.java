/*
 * Binds the layout_leverator_button layout, whose root is itself a MaterialButton. No child lookup
 * is needed, and the binding exposes that button both as the root and as leveratorButton.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.cyvitec.cyvitec.R;

public final class LayoutLeveratorButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * Holds the same MaterialButton instance as rootView.
   */
  @NonNull
  public final MaterialButton leveratorButton;

  private LayoutLeveratorButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton leveratorButton) {
    this.rootView = rootView;
    this.leveratorButton = leveratorButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeveratorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeveratorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_leverator_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeveratorButtonBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton throws ClassCastException here.
    MaterialButton leveratorButton = (MaterialButton) rootView;

    return new LayoutLeveratorButtonBinding((MaterialButton) rootView, leveratorButton);
  }
}
