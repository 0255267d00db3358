/*
 * Binds the item_attribution layout, whose root is a single MaterialRadioButton. That same button
 * is stored both as the private root and as the public attributionRadioButton field. inflate
 * inflates the layout and passes it to bind, which checks for null and casts twice without any
 * child lookup.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cyvitec.cyvitec.R;

public final class ItemAttributionBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  @NonNull
  public final MaterialRadioButton attributionRadioButton;

  private ItemAttributionBinding(@NonNull MaterialRadioButton rootView,
      @NonNull MaterialRadioButton attributionRadioButton) {
    this.rootView = rootView;
    this.attributionRadioButton = attributionRadioButton;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributionBinding bind(@NonNull View rootView) {
    // Needed because the casts below would pass a null through and store it in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the radio button, so attributionRadioButton and getRoot() return
    // the same view; a root of another type throws ClassCastException.
    MaterialRadioButton attributionRadioButton = (MaterialRadioButton) rootView;

    return new ItemAttributionBinding((MaterialRadioButton) rootView, attributionRadioButton);
  }
}
