/*
 * Binds the layout_leverator_button_primary layout, whose root is an Orange2PillButton. The root
 * and the leveratorButton field refer to one view, so bind only checks for null and casts.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class LayoutLeveratorButtonPrimaryBinding implements ViewBinding {
  @NonNull
  private final Orange2PillButton rootView;

  /**
   * Same instance as rootView, taken from the root in bind.
   */
  @NonNull
  public final Orange2PillButton leveratorButton;

  private LayoutLeveratorButtonPrimaryBinding(@NonNull Orange2PillButton rootView,
      @NonNull Orange2PillButton leveratorButton) {
    this.rootView = rootView;
    this.leveratorButton = leveratorButton;
  }

  @Override
  @NonNull
  public Orange2PillButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeveratorButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeveratorButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_leverator_button_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeveratorButtonPrimaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not an Orange2PillButton.
    Orange2PillButton leveratorButton = (Orange2PillButton) rootView;

    return new LayoutLeveratorButtonPrimaryBinding((Orange2PillButton) rootView, leveratorButton);
  }
}
